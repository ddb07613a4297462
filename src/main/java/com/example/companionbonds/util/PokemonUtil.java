/*
 * Cobblemon helpers: an ownership check, a 1-based party lookup and plain-text display names.
 */
package com.example.companionbonds.util;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;

import java.util.Optional;

import net.minecraft.class_3222;

public final class PokemonUtil {
    private PokemonUtil() {}

    public static boolean isOwnedBy(PokemonEntity entity, class_3222 player) {
        // A null owner UUID gives false.
        return player.method_5667().equals(entity.getPokemon().getOwnerUUID());
    }

    public static Optional<Pokemon> partyPokemon(class_3222 player, int slot) {
        // Slot 1 reads index 0, and a null entry becomes an empty Optional.
        return Optional.ofNullable(PlayerExtensionsKt.party(player).get(slot - 1));
    }

    public static String displayName(Pokemon pokemon) {
        return pokemon.getDisplayName(false).getString();
    }
}
