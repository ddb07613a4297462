/*
 * Mod entry point: onInitialize builds the shared CompanionData, then registers items and common
 * network handlers. id makes identifiers in the mod's namespace, and CONFIG holds petting
 * settings.
 */
package com.example.companionbonds;

import com.example.companionbonds.data.CompanionData;
import com.example.companionbonds.item.CompanionItems;
import com.example.companionbonds.network.CompanionNetworking;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public final class CompanionBonds implements ModInitializer {
    public static final String MOD_ID = "companionbonds";
    public static final Config CONFIG = new Config();
    /**
     * Null until onInitialize runs; PettingSystem.stop returns early while it is null.
     */
    public static CompanionData DATA;

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        DATA = new CompanionData();
        CompanionItems.register();
        CompanionNetworking.registerCommon();
    }

    public static final class Config {
        public Friendship friendship = new Friendship();
    }

    public static final class Friendship {
        public boolean enablePetting = true;
        public double pettingRange = 4.0;
    }
}
