/*
 * Mutable bond points and contest settings of one Pokémon; all start at zero, null or false.
 */
package com.example.companionbonds.data;

public final class PokemonBondState {
    public int bond;
    public String selectedContestEffect;
    public boolean companionMessagesMuted;
}
