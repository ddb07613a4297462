// Fabric API stand-ins: PayloadTypeRegistry, keeping no codec, and ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1

import net.minecraft.class_3222
import net.minecraft.class_8710
import net.minecraft.class_9139
import net.minecraft.server.MinecraftServer

object PayloadTypeRegistry {
    @JvmStatic fun playC2S() = this
    @JvmStatic fun playS2C() = this

    fun register(id: class_8710.class_9154<*>, codec: class_9139<*, *>) {}
}

object ServerPlayNetworking {
    @JvmField val RECEIVERS = HashMap<class_8710.class_9154<*>, PlayPayloadHandler<*>>()

    /**
     * A second handler for a type replaces the first here; Fabric keeps the first and returns
     * false.
     */
    @JvmStatic fun <T : class_8710> registerGlobalReceiver(type: class_8710.class_9154<T>, handler: PlayPayloadHandler<T>) { RECEIVERS[type] = handler }

    // No client receives here
    @JvmStatic fun send(player: class_3222, payload: class_8710) {}

    fun interface PlayPayloadHandler<T : class_8710> {
        fun receive(payload: T, context: Context)
    }

    class Context(private val server: MinecraftServer, private val player: class_3222) {
        fun server() = server
        fun player() = player
    }
}
