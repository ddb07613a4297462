package com.example.companionbonds;

import com.example.companionbonds.data.CompanionData;
import com.example.companionbonds.item.CompanionItems;
import com.example.companionbonds.network.CompanionNetworking;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public final class CompanionBonds implements ModInitializer {
    public static final String MOD_ID = "companionbonds";
    public static Config CONFIG = new Config();
    public static CompanionData DATA;

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        Path file = Path.of("config", MOD_ID + ".json");
        try {
            // Keys the file leaves out keep their defaults
            CONFIG = Files.exists(file) ? new Gson().fromJson(Files.readString(file), Config.class) : CONFIG;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
