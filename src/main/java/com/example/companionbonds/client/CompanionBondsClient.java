/*
 * Client entry point: runs HeadpatAnimationState.tick at the end of each client tick, which drives
 * the headpat pose and the petting packets.
 */
package com.example.companionbonds.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class CompanionBondsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(HeadpatAnimationState::tick);
    }
}
