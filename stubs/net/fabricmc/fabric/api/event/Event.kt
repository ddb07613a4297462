// Fabric API stand-in: Event, whose listeners the host calls.
package net.fabricmc.fabric.api.event

class Event<T> : ArrayList<T>() {
    fun register(listener: T) { add(listener) }
}
