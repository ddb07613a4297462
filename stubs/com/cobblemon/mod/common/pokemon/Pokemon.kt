// Cobblemon 1.6 stand-in: Pokemon.
package com.cobblemon.mod.common.pokemon

import java.util.UUID
import net.minecraft.class_2561

class Pokemon(private val name: String) {
    val uuid: UUID = UUID.randomUUID()
    var ownerUUID: UUID? = null

    /**
     * Always the constructor's name here; Cobblemon shows a nickname instead when one is set.
     */
    fun getDisplayName(showTitle: Boolean) = class_2561.method_43470(name)
}
