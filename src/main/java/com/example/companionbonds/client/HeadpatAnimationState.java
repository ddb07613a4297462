/*
 * Client petting tracker: each tick detects petting of a Pokémon, tells the server only when the
 * target changes, and ramps a 0–1 blend for rendering.
 */
package com.example.companionbonds.client;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.example.companionbonds.network.CompanionNetworking.PettingStatePayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;

public final class HeadpatAnimationState {
    static int ticks;
    private static int pettedId = -1;
    private static float amount;
    private static float previousAmount;

    private HeadpatAnimationState() {}

    public static void tick(class_310 client) {
        // Returning before the count freezes ticks, and so the pat sine, while there is no player.
        if (client.field_1724 == null) {
            return;
        }
        ticks++;
        boolean petting = client.field_1690.field_1904.method_1434() && client.field_1692 instanceof PokemonEntity
            && client.field_1724.method_6047().method_7960() && !client.field_1724.method_5715();
        int targetId = petting ? client.field_1692.method_5628() : -1;
        // Only changes are sent: a new target starts a session, none ends it
        if (targetId != pettedId) {
            // Switching straight to another Pokémon sends only the new id with true.
            ClientPlayNetworking.send(new PettingStatePayload(petting ? targetId : pettedId, petting));
            pettedId = targetId;
        }
        previousAmount = amount;
        // Steps of 0.25 reach the full pose in four ticks and leave it in four.
        amount = Math.max(0.0F, Math.min(1.0F, amount + (petting ? 0.25F : -0.25F)));
    }

    public static float amount(class_1657 player, float partialTick) {
        // Other players get 0. For example, previous 0.25, current 0.5 and partialTick 0.5 give
        // 0.375.
        return player == class_310.method_1551().field_1724 ? previousAmount + (amount - previousAmount) * partialTick : 0.0F;
    }
}
