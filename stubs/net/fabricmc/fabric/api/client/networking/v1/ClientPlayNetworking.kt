// Fabric API stand-in: ClientPlayNetworking; a payload reaches its server receiver at once.
package net.fabricmc.fabric.api.client.networking.v1

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_8710

object ClientPlayNetworking {
    @JvmField var connection: ServerPlayNetworking.Context? = null

    @JvmStatic fun <T : class_8710> send(payload: T) {
        (ServerPlayNetworking.RECEIVERS[payload.method_56479()] as ServerPlayNetworking.PlayPayloadHandler<T>).receive(payload, connection!!)
    }
}
