// Cobblemon 1.6 stand-in: PlayerPartyStore.
package com.cobblemon.mod.common.api.storage.party

import com.cobblemon.mod.common.pokemon.Pokemon

class PlayerPartyStore : ArrayList<Pokemon?>() {
    override fun get(index: Int) = if (index < size) super.get(index) else null
}
