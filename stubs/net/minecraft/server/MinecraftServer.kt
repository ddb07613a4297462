// Minecraft 1.21.1 stand-in: MinecraftServer; tasks run at once.
package net.minecraft.server

open class MinecraftServer {
    fun execute(task: Runnable) = task.run()
}
