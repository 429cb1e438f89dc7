package org.melritor.identityplus.fabric.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Registers nothing on the client; identity stats are applied in the server tick handlers.
 */
public final class IdentityplusFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
    }
}
