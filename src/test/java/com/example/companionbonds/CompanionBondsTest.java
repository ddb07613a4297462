package com.example.companionbonds;

import static com.example.companionbonds.item.CompanionItems.FRIENDSHIP_BRACELET;
import static com.example.companionbonds.item.CompanionItems.isFriendshipBraceletItem;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;
import com.example.companionbonds.client.CompanionBondsClient;
import com.example.companionbonds.client.HeadpatAnimation;
import com.example.companionbonds.client.HeadpatAnimationState;
import com.example.companionbonds.data.PokemonBondState;
import com.example.companionbonds.network.CompanionNetworking.SelectContestEffectPayload;
import com.example.companionbonds.network.CompanionNetworking.ToggleContestMessagesPayload;
import com.example.companionbonds.network.CompanionNetworking.TogglePettingPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_742;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class CompanionBondsTest {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_1937 WORLD = new class_1937();
    private static class_3222 player;

    static {
        new CompanionBonds().onInitialize();
        new CompanionBondsClient().onInitializeClient();
    }

    // A new player, on both sides, whose party slot 1 holds the returned Pokémon
    private static PokemonEntity connect() {
        player = new class_3222(WORLD);
        ClientPlayNetworking.connection = new ServerPlayNetworking.Context(new MinecraftServer(), player);
        CLIENT.field_1724 = new class_742(WORLD);
        Pokemon pokemon = new Pokemon("Eevee");
        pokemon.setOwnerUUID(player.method_5667());
        PlayerExtensionsKt.party(player).add(pokemon);
        PokemonEntity entity = new PokemonEntity(WORLD, pokemon);
        entity.x = 3.0;
        return entity;
    }

    private static void tick(boolean useKey, int ticks) {
        CLIENT.field_1690.field_1904.pressed = useKey;
        for (int i = 0; i < ticks; i++) {
            WORLD.time++;
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(CLIENT));
        }
    }

    @Test
    void braceletIsRegisteredInTheToolsTabAndRecognised() {
        assertEquals(FRIENDSHIP_BRACELET, class_7923.field_41178.get(CompanionBonds.id("friendship_bracelet")));
        List<class_1792> tools = new ArrayList<>();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).forEach(listener -> listener.modifyEntries(tools::add));
        assertEquals(List.of(FRIENDSHIP_BRACELET), tools);
        assertEquals(true, isFriendshipBraceletItem(new class_1799(FRIENDSHIP_BRACELET)));
        for (class_1799 stack : new class_1799[] {new class_1799(new class_1792(new class_1792.class_1793())), class_1799.field_8037, null}) {
            assertEquals(false, isFriendshipBraceletItem(stack));
        }
    }

    @Test
    void clientPettingCreditsBondAndAnnouncesTheUnlock() {
        PokemonEntity pokemon = connect();
        CLIENT.field_1692 = pokemon;
        tick(true, 200);
        tick(false, 1);
        assertEquals(10, CompanionBonds.DATA.pokemon(pokemon.getPokemon().getUuid()).bond);
        assertEquals(List.of("Eevee unlocked Beauty!"), player.messages);
    }

    @Test
    void partySlotRequestsChangeOnlyWhatTheyMay() {
        PokemonBondState state = CompanionBonds.DATA.pokemon(connect().getPokemon().getUuid());
        state.bond = 10;
        send(new SelectContestEffectPayload(1, "cute"));
        send(new SelectContestEffectPayload(1, "sparkle"));
        send(new SelectContestEffectPayload(0, "cool"));
        send(new SelectContestEffectPayload(1, "BEAUTY"));
        send(new ToggleContestMessagesPayload(1));
        send(new TogglePettingPayload());
        assertEquals(List.of("beauty", true, true), List.of(state.selectedContestEffect, state.companionMessagesMuted, CompanionBonds.DATA.player(player.method_5667()).pettingDisabled));
    }

    @Test
    void theLocalPlayerEasesIntoAPatThatTheLeftHandMirrors() {
        CLIENT.field_1692 = connect();
        tick(false, 4);
        assertEquals(0.0F, HeadpatAnimationState.amount(CLIENT.field_1724, 0.5F));
        tick(true, 2);
        assertEquals(0.375F, HeadpatAnimationState.amount(CLIENT.field_1724, 0.5F));
        assertEquals(0.0F, HeadpatAnimationState.amount(player, 0.5F));
        HeadpatAnimation.ArmPose right = HeadpatAnimation.armPose(false, 0.5F);
        HeadpatAnimation.ArmPose left = HeadpatAnimation.armPose(true, 0.5F);
        assertEquals(List.of(-right.x(), right.xRotDeg(), -right.yRotDeg()), List.of(left.x(), left.xRotDeg(), left.yRotDeg()));
    }
}
