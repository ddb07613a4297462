// Fabric API stand-in: ItemGroupEvents, an entries event per tab.
package net.fabricmc.fabric.api.itemgroup.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1792
import net.minecraft.class_2960

object ItemGroupEvents {
    private val EVENTS = HashMap<class_2960, Event<ModifyEntries>>()

    /**
     * Keyed by a plain identifier here; Fabric keys these events by the tab's registry key.
     */
    @JvmStatic fun modifyEntriesEvent(group: class_2960) = EVENTS.getOrPut(group) { Event() }

    fun interface ModifyEntries {
        fun modifyEntries(entries: Entries)
    }

    fun interface Entries {
        fun method_45421(item: class_1792)
    }
}
