/*
 * Server petting sessions, one per player UUID: start records the Pokémon and world time, and stop
 * turns the elapsed ticks into bond points. stop then announces each contest effect whose
 * threshold the new total just crossed, unless that Pokémon's messages are muted.
 */
package com.example.companionbonds.system;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.example.companionbonds.CompanionBonds;
import com.example.companionbonds.contest.ContestEffect;
import com.example.companionbonds.data.PokemonBondState;
import com.example.companionbonds.util.PokemonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class PettingSystem {
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();

    private PettingSystem() {}

    public static void start(class_3222 player, PokemonEntity pokemon) {
        // A running session is credited first
        stop(player.method_5667());
        SESSIONS.put(player.method_5667(), new Session(player, pokemon.getPokemon(), player.method_37908().method_8510()));
    }

    public static void stop(UUID playerUuid) {
        // Removing first makes a repeated stop for the same player do nothing.
        Session session = SESSIONS.remove(playerUuid);
        if (session == null || CompanionBonds.DATA == null) {
            return;
        }
        PokemonBondState state = CompanionBonds.DATA.pokemon(session.pokemon.getUuid());
        int before = state.bond;
        // One bond point per second petted
        state.bond += (int) ((session.player.method_37908().method_8510() - session.start) / 20);
        for (ContestEffect effect : ContestEffect.values()) {
            // Only thresholds above the old bond count. From 0, a gain of 20 announces BEAUTY and
            // CUTE but never COOL, whose threshold is 0.
            if (!state.companionMessagesMuted && effect.bondNeeded > before && effect.isUnlocked(state)) {
                String text = PokemonUtil.displayName(session.pokemon) + " unlocked " + effect.displayName + "!";
                session.player.method_7353(class_2561.method_43470(text).method_27692(effect.color), false);
            }
        }
    }

    private record Session(class_3222 player, Pokemon pokemon, long start) {}
}
