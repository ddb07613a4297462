// Cobblemon 1.6 stand-in: PlayerExtensionsKt.
package com.cobblemon.mod.common.util

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore
import java.util.UUID
import net.minecraft.class_3222

private val PARTIES = HashMap<UUID, PlayerPartyStore>()

fun class_3222.party() = PARTIES.getOrPut(method_5667()) { PlayerPartyStore() }
