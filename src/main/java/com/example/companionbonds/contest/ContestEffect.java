/*
 * Five contest effects, each with a chat colour and a bond threshold; fromString finds one by id
 * ignoring case, and isUnlocked compares a Pokémon's bond with the threshold.
 */
package com.example.companionbonds.contest;

import com.example.companionbonds.data.PokemonBondState;

import java.util.Locale;

import net.minecraft.class_124;

public enum ContestEffect {
    COOL(class_124.field_1061),
    BEAUTY(class_124.field_1078),
    CUTE(class_124.field_1076),
    SMART(class_124.field_1060),
    TOUGH(class_124.field_1054);

    public final String id = name().toLowerCase(Locale.ROOT);
    public final String displayName = name().charAt(0) + id.substring(1);
    // Each effect needs ten more bond points than the last
    public final int bondNeeded = ordinal() * 10;
    public final class_124 color;

    ContestEffect(class_124 color) {
        this.color = color;
    }

    public static ContestEffect fromString(String name) {
        for (ContestEffect effect : values()) {
            if (effect.id.equalsIgnoreCase(name)) {
                return effect;
            }
        }
        // Unknown names, and null, give null.
        return null;
    }

    public boolean isUnlocked(PokemonBondState state) {
        return state.bond >= bondNeeded;
    }
}
