/*
 * Declares the mod's network payloads and wires the server-side handlers for them. Four
 * client-to-server messages drive petting and per-Pokémon contest settings, and one
 * server-to-client message tells the client to open the contest screen. registerCommon registers
 * every type with its codec and its receiver. Each receiver hands work to the server thread, where
 * the handler checks the player, the saved data and the packet fields before changing
 * PettingSystem or stored bond state.
 */
package com.example.companionbonds.network;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.example.companionbonds.CompanionBonds;
import com.example.companionbonds.contest.ContestEffect;
import com.example.companionbonds.data.PokemonBondState;
import com.example.companionbonds.system.PettingSystem;
import com.example.companionbonds.util.PokemonUtil;

import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class CompanionNetworking {
    private CompanionNetworking() {
    }

    /**
     * Each payload type is registered with its codec for the direction it travels. A packet of an
     * unregistered type could not be encoded or decoded.
     */
    public static void registerCommon() {
        PayloadTypeRegistry.playC2S().register(PettingStatePayload.TYPE, PettingStatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SelectContestEffectPayload.TYPE, SelectContestEffectPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleContestMessagesPayload.TYPE, ToggleContestMessagesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(TogglePettingPayload.TYPE, TogglePettingPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenContestScreenPayload.TYPE, OpenContestScreenPayload.CODEC);

        // Networking callbacks are not run on the server thread, so each handler is queued with
        // execute to run where world and saved data are normally accessed.
        ServerPlayNetworking.registerGlobalReceiver(
            PettingStatePayload.TYPE,
            (payload, context) -> context.server().execute(() -> handlePettingPacket(payload, context.player()))
        );

        ServerPlayNetworking.registerGlobalReceiver(
            SelectContestEffectPayload.TYPE,
            (payload, context) -> context.server().execute(() -> handleSelectContestEffect(payload, context.player()))
        );

        ServerPlayNetworking.registerGlobalReceiver(
            ToggleContestMessagesPayload.TYPE,
            (payload, context) -> context.server().execute(() -> handleToggleContestMessages(payload, context.player()))
        );

        ServerPlayNetworking.registerGlobalReceiver(
            TogglePettingPayload.TYPE,
            (payload, context) -> context.server().execute(() -> handleTogglePetting(payload, context.player()))
        );
    }

    /**
     * Stops petting when petting is off in config, data is not loaded, the player has opted out,
     * or the client reports inactive. A failed target check further down only drops the packet and
     * leaves any current petting alone.
     */
    private static void handlePettingPacket(PettingStatePayload payload, class_3222 player) {
        if (player == null) {
            return;
        }

        if (!CompanionBonds.CONFIG.friendship.enablePetting || CompanionBonds.DATA == null || CompanionBonds.DATA.player(player.method_5667()).pettingDisabled) {
            PettingSystem.stop(player.method_5667());
            return;
        }

        if (!payload.active()) {
            PettingSystem.stop(player.method_5667());
            return;
        }

        // The id is resolved in the player's own world. A missing id, or an entity that is not a
        // Pokémon, is ignored.
        class_1297 entity = player.method_37908().method_8469(payload.entityId());
        if (!(entity instanceof PokemonEntity pokemon)) {
            return;
        }
        if (!PokemonUtil.isOwnedBy(pokemon, player)) {
            return;
        }
        // Compares squared values, which avoids a square root. With a pettingRange of 3, any
        // squared distance above 9 is rejected.
        if (player.method_5858(pokemon) > CompanionBonds.CONFIG.friendship.pettingRange * CompanionBonds.CONFIG.friendship.pettingRange) {
            return;
        }
        // Petting requires standing upright with an empty main hand
        if (player.method_5715() || !player.method_6047().method_7960()) {
            return;
        }

        PettingSystem.start(player, pokemon);
    }

    /**
     * Sets a party Pokémon's chosen contest effect. Slots outside 1 to 6, and effect names that
     * are unknown or still locked, are ignored, so this handler only stores an unlocked effect's
     * id.
     */
    private static void handleSelectContestEffect(SelectContestEffectPayload payload, class_3222 player) {
        if (player == null || payload.slot() < 1 || payload.slot() > 6) {
            return;
        }

        Optional<Pokemon> maybePokemon = PokemonUtil.partyPokemon(player, payload.slot());
        if (maybePokemon.isEmpty() || CompanionBonds.DATA == null) {
            return;
        }

        Pokemon pokemon = maybePokemon.get();
        PokemonBondState state = CompanionBonds.DATA.pokemon(pokemon.getUuid());
        ContestEffect effect = ContestEffect.fromString(payload.effect());
        if (effect == null || !effect.isUnlocked(state)) {
            return;
        }

        state.selectedContestEffect = effect.id;
        // The true flag sends the confirmation to the action bar instead of chat, tinted with the
        // effect's color.
        player.method_7353(
            class_2561.method_43470("Selected " + effect.displayName + " for " + PokemonUtil.displayName(pokemon) + ".")
                .method_27692(effect.color),
            true
        );
    }

    /**
     * Flips the muted flag for the Pokémon in party slot 1 to 6 and reports the new state. Two
     * packets in a row restore the original setting.
     */
    private static void handleToggleContestMessages(ToggleContestMessagesPayload payload, class_3222 player) {
        if (player == null || payload.slot() < 1 || payload.slot() > 6) {
            return;
        }

        Optional<Pokemon> maybePokemon = PokemonUtil.partyPokemon(player, payload.slot());
        if (maybePokemon.isEmpty() || CompanionBonds.DATA == null) {
            return;
        }

        Pokemon pokemon = maybePokemon.get();
        PokemonBondState state = CompanionBonds.DATA.pokemon(pokemon.getUuid());
        state.companionMessagesMuted = !state.companionMessagesMuted;
        player.method_7353(
            class_2561.method_43470((state.companionMessagesMuted ? "Muted" : "Enabled") + " Perfect Partners messages for " + PokemonUtil.displayName(pokemon) + ".")
                .method_27692(state.companionMessagesMuted ? class_124.field_1080 : class_124.field_1075),
            true
        );
    }

    private static void handleTogglePetting(TogglePettingPayload payload, class_3222 player) {
        if (player == null || CompanionBonds.DATA == null) {
            return;
        }

        // Reads the current flag and writes back its inverse. On disabling, any active petting is
        // stopped at once.
        boolean disabled = !CompanionBonds.DATA.player(player.method_5667()).pettingDisabled;
        CompanionBonds.DATA.player(player.method_5667()).pettingDisabled = disabled;
        if (disabled) {
            PettingSystem.stop(player.method_5667());
        }
        player.method_7353(
            class_2561.method_43470(disabled ? "Perfect Partners petting disabled." : "Perfect Partners petting enabled.")
                .method_27692(disabled ? class_124.field_1080 : class_124.field_1075),
            true
        );
    }

    /**
     * Sends to one player, relying on the server-to-client registration done in registerCommon.
     */
    public static void sendToPlayer(class_3222 player, OpenContestScreenPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }

    /**
     * The codec writes the entity's network id as a variable-length int and then the active flag,
     * and reads them back in the same order.
     */
    public record PettingStatePayload(int entityId, boolean active) implements class_8710 {
        public static final class_9154<PettingStatePayload> TYPE = new class_9154<>(CompanionBonds.id("petting_state"));
        public static final class_9139<class_9129, PettingStatePayload> CODEC = class_9139.method_56435(class_9135.field_49675, PettingStatePayload::entityId, class_9135.field_48547, PettingStatePayload::active, PettingStatePayload::new);
        @Override public class_9154<PettingStatePayload> method_56479() { return TYPE; }
    }

    /**
     * The slot number is followed by the effect name as a string, which is parsed by
     * ContestEffect.fromString on arrival.
     */
    public record SelectContestEffectPayload(int slot, String effect) implements class_8710 {
        public static final class_9154<SelectContestEffectPayload> TYPE = new class_9154<>(CompanionBonds.id("select_contest_effect"));
        public static final class_9139<class_9129, SelectContestEffectPayload> CODEC = class_9139.method_56435(class_9135.field_49675, SelectContestEffectPayload::slot, class_9135.field_48554, SelectContestEffectPayload::effect, SelectContestEffectPayload::new);
        @Override public class_9154<SelectContestEffectPayload> method_56479() { return TYPE; }
    }

    public record ToggleContestMessagesPayload(int slot) implements class_8710 {
        public static final class_9154<ToggleContestMessagesPayload> TYPE = new class_9154<>(CompanionBonds.id("toggle_contest_messages"));
        public static final class_9139<class_9129, ToggleContestMessagesPayload> CODEC = class_9139.method_56434(class_9135.field_49675, ToggleContestMessagesPayload::slot, ToggleContestMessagesPayload::new);
        @Override public class_9154<ToggleContestMessagesPayload> method_56479() { return TYPE; }
    }

    /**
     * A unit codec writes no bytes and always decodes to the one shared instance, since a toggle
     * needs no data.
     */
    public record TogglePettingPayload() implements class_8710 {
        public static final class_9154<TogglePettingPayload> TYPE = new class_9154<>(CompanionBonds.id("toggle_petting"));
        public static final class_9139<class_9129, TogglePettingPayload> CODEC = class_9139.method_56431(new TogglePettingPayload());
        @Override public class_9154<TogglePettingPayload> method_56479() { return TYPE; }
    }

    /**
     * Carries no data and is encoded the same way as TogglePettingPayload.
     */
    public record OpenContestScreenPayload() implements class_8710 {
        public static final class_9154<OpenContestScreenPayload> TYPE = new class_9154<>(CompanionBonds.id("open_contest_screen"));
        public static final class_9139<class_9129, OpenContestScreenPayload> CODEC = class_9139.method_56431(new OpenContestScreenPayload());
        @Override public class_9154<OpenContestScreenPayload> method_56479() { return TYPE; }
    }
}
