/*
 * JUnit tests run against the stubs. Each test reconnects through Example, whose loading also
 * initialises both entry points. The tests then check the bracelet's registration, the unlock
 * messages and pose from Example.main, and which party-slot payloads change state.
 */
package com.example.companionbonds;

import static com.example.companionbonds.item.CompanionItems.FRIENDSHIP_BRACELET;
import static com.example.companionbonds.item.CompanionItems.isFriendshipBraceletItem;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.companionbonds.data.PokemonBondState;
import com.example.companionbonds.network.CompanionNetworking.SelectContestEffectPayload;
import com.example.companionbonds.network.CompanionNetworking.ToggleContestMessagesPayload;
import com.example.companionbonds.network.CompanionNetworking.TogglePettingPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CompanionBondsTest {
    @BeforeEach
    void connect() {
        // Each test gets a new player and so an empty party, but DATA is never reset between
        // tests.
        Example.connect();
    }

    @Test
    void braceletIsRegisteredInTheToolsTabAndRecognised() {
        assertEquals(FRIENDSHIP_BRACELET, class_7923.field_41178.get(CompanionBonds.id("friendship_bracelet")));
        List<class_1792> tools = new ArrayList<>();
        // Feeds every tools-tab listener into one list, so the bracelet must be the only entry
        // added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).forEach(listener -> listener.modifyEntries(tools::add));
        assertEquals(List.of(FRIENDSHIP_BRACELET), tools);
        assertEquals(true, isFriendshipBraceletItem(new class_1799(FRIENDSHIP_BRACELET)));
        for (class_1799 stack : new class_1799[] {new class_1799(new class_1792(new class_1792.class_1793())), class_1799.field_8037, null}) {
            assertEquals(false, isFriendshipBraceletItem(stack));
        }
    }

    @Test
    void theExampleCreditsEachPokemonAndMovesTheArm() throws ReflectiveOperationException {
        Example.main(new String[0]);
        // Bulbasaur's 400 ticks give 20 points, for BEAUTY and CUTE, and Pikachu's 200 give 10,
        // for BEAUTY. COOL needs 0, so it is never announced.
        assertEquals(List.of("Bulbasaur unlocked Beauty!", "Bulbasaur unlocked Cute!", "Pikachu unlocked Beauty!"), Example.player.messages);
        // Both checks expect false: no value the item handler recorded is zero, and field_3401 has
        // a non-zero field_3654.
        assertEquals(List.of(false, false), List.of(Example.HAND.applied.contains(0.0F), Example.MODEL.field_3401.field_3654 == 0.0F));
    }

    @Test
    void partySlotRequestsChangeOnlyWhatTheyMay() {
        PokemonBondState state = CompanionBonds.DATA.pokemon(Example.give("Eevee").getPokemon().getUuid());
        state.bond = 10;
        // Eevee's 10 bond meets BEAUTY's 10 but not CUTE's 20. 'sparkle' names no effect, and 0 is
        // below the first slot.
        send(new SelectContestEffectPayload(1, "cute"));
        send(new SelectContestEffectPayload(1, "sparkle"));
        send(new SelectContestEffectPayload(0, "cool"));
        send(new SelectContestEffectPayload(1, "BEAUTY"));
        send(new ToggleContestMessagesPayload(1));
        send(new TogglePettingPayload());
        assertEquals(List.of("beauty", true, true), List.of(state.selectedContestEffect, state.companionMessagesMuted, CompanionBonds.DATA.player(Example.player.method_5667()).pettingDisabled));
    }
}
