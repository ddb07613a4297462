/*
 * Creates the friendship bracelet item (stack size 16, with a set rarity), registers it under the
 * mod's "friendship_bracelet" id, and adds it to a creative item group. It also provides a check
 * for whether a stack holds the bracelet.
 */
package com.example.companionbonds.item;

import com.example.companionbonds.CompanionBonds;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class CompanionItems {
    public static final class_1792 FRIENDSHIP_BRACELET = new FriendshipBraceletItem(new class_1792.class_1793()
        .method_7889(16)
        .method_7894(class_1814.field_8907));

    private CompanionItems() {}

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, CompanionBonds.id("friendship_bracelet"), FRIENDSHIP_BRACELET);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.method_45421(FRIENDSHIP_BRACELET));
    }

    /**
     * Returns false for a null or empty stack. Otherwise it returns true when the item is any
     * FriendshipBraceletItem instance, or is exactly the registered bracelet.
     */
    public static boolean isFriendshipBraceletItem(class_1799 stack) {
        return stack != null
            && !stack.method_7960()
            && (stack.method_7909() instanceof FriendshipBraceletItem || stack.method_31574(FRIENDSHIP_BRACELET));
    }
}
