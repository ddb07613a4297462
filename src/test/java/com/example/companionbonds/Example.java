/*
 * Demo and test fixture. connect wires a fresh server player to the client networking stub, give
 * adds party Pokémon as targetable entities, and tick advances world time and fires client tick
 * listeners. main pets two Pokémon, then runs both headpat handlers and prints the results.
 */
package com.example.companionbonds;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;
import com.example.companionbonds.client.CompanionBondsClient;
import com.example.companionbonds.mixin.client.HeadpatHeldItemRendererMixin;
import com.example.companionbonds.mixin.client.HeadpatHumanoidModelMixin;

import java.lang.reflect.Method;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.server.MinecraftServer;

// Plays the host's part: Fabric Loader, a player and Mixin
public final class Example {
    /**
     * The same instance HeadpatAnimationState.amount reads, so its field_1724 is the player that
     * gets a pose.
     */
    static final class_310 CLIENT = class_310.method_1551();
    static final class_1937 WORLD = new class_1937();
    static final class_4587 HAND = new class_4587();
    static final HeadpatHumanoidModelMixin<?> MODEL = new HeadpatHumanoidModelMixin<>() {};
    static class_3222 player;

    static {
        // Runs when the class is first used, which for tests is connect in @BeforeEach.
        new CompanionBonds().onInitialize();
        new CompanionBondsClient().onInitializeClient();
    }

    private Example() {}

    public static void main(String[] args) throws ReflectiveOperationException {
        connect();
        CLIENT.field_1692 = give("Bulbasaur");
        PokemonEntity second = give("Pikachu");
        tick(true, 400);
        // From the next tick, at time 401, Pikachu is the target, which ends Bulbasaur's 400-tick
        // session.
        CLIENT.field_1692 = second;
        tick(true, 200);
        // Runs while the key is still held, so HeadpatAnimationState.amount gives 1; the arguments
        // follow the handler's parameter order.
        handle(new HeadpatHeldItemRendererMixin() {}, CLIENT.field_1724, 0.5F, 0.0F, class_1268.field_5808, 0.0F, class_1799.field_8037, 0.0F, HAND, null, 0, null);
        MODEL.field_3401 = new class_630();
        MODEL.field_27433 = new class_630();
        handle(MODEL, CLIENT.field_1724, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, null);
        // Releasing the key sends Pikachu's id with false, ending its 200-tick session.
        tick(false, 1);
        class_630 arm = MODEL.field_3401;
        System.out.println(player.messages + "\nHand: " + HAND.applied + "\nPat arm: " + arm.field_3654 + " " + arm.field_3675 + " " + arm.field_3674);
    }

    // A new player on both sides
    static void connect() {
        // A new entity gets a new random UUID, so its party and player state start empty.
        player = new class_3222(WORLD);
        ClientPlayNetworking.connection = new ServerPlayNetworking.Context(new MinecraftServer(), player);
        CLIENT.field_1724 = new class_742(WORLD);
    }

    // The next party slot, within petting range
    static PokemonEntity give(String name) {
        Pokemon pokemon = new Pokemon(name);
        pokemon.setOwnerUUID(player.method_5667());
        PlayerExtensionsKt.party(player).add(pokemon);
        PokemonEntity entity = new PokemonEntity(WORLD, pokemon);
        // With the player at x = 0, method_5858 gives a squared distance of 9, under 4.0 squared,
        // which is 16.
        entity.x = 3.0;
        return entity;
    }

    static void tick(boolean useKey, int ticks) {
        CLIENT.field_1690.field_1904.pressed = useKey;
        for (int i = 0; i < ticks; i++) {
            WORLD.time++;
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(CLIENT));
        }
    }

    // As Mixin calls the handler it injects
    private static void handle(Object mixin, Object... args) throws ReflectiveOperationException {
        // Searches only the superclass, which is why callers pass anonymous subclasses. Every
        // method named with the companionbonds$ prefix is invoked with the same arguments.
        for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
            if (method.getName().startsWith("companionbonds$")) {
                method.setAccessible(true);
                method.invoke(mixin, args);
            }
        }
    }
}
