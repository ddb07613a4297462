/*
 * Item subclass that only passes its settings to the base item.
 */
package com.example.companionbonds.item;

import net.minecraft.class_1792;

public class FriendshipBraceletItem extends class_1792 {
    public FriendshipBraceletItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
