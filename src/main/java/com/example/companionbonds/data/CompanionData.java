/*
 * In-memory state keyed by UUID: player flags and Pokémon bond records, each made on first lookup,
 * so lookups never return null.
 */
package com.example.companionbonds.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CompanionData {
    private final Map<UUID, PlayerState> players = new HashMap<>();
    private final Map<UUID, PokemonBondState> pokemon = new HashMap<>();

    public PlayerState player(UUID uuid) {
        // Each call returns the same stored object, which callers edit in place.
        return players.computeIfAbsent(uuid, key -> new PlayerState());
    }

    public PokemonBondState pokemon(UUID uuid) {
        return pokemon.computeIfAbsent(uuid, key -> new PokemonBondState());
    }

    public static final class PlayerState {
        public boolean pettingDisabled;
    }
}
