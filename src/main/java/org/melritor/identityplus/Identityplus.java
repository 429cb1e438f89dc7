/*
 * Registers a handler that runs at the end of every server tick. For each player from
 * server.method_3760().method_14571(), it fills a fresh class_2487 through method_5647 and reads
 * the "id" string under "CurrentIdentity". For "minecraft:cow" and "minecraft:empty" it forces the
 * field_23716 attribute to 20.0 and clamps method_6032 to 20.0f. Other ids, and players without
 * the key, are left untouched.
 */
package org.melritor.identityplus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1324;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

    public final class Identityplus implements ModInitializer {
        public static final String MOD_ID = "identityplus";

        /**
         * Empty hook; IdentityplusFabric.onInitialize calls it before registering its own tick
         * handler.
         */
        public static void init() {
        }

        @Override
        public void onInitialize() {
            // This code runs as soon as Minecraft is in a mod-load-ready state.
            // However, some things (like resources) may still be uninitialized.
            // Proceed with mild caution.

            ServerTickEvents.END_SERVER_TICK.register((server) -> {
                for (class_3222 player : server.method_3760().method_14571()) {
                    class_2487 data = new class_2487();
                    player.method_5647(data);
                    if (data.method_10545("CurrentIdentity")) {
                        class_2487 identity = data.method_10562("CurrentIdentity");
                        String id = identity.method_10558("id");
                        if ("minecraft:cow".equals(id)) {
                            class_1324 healthAttr = player.method_5996(class_5134.field_23716);
                            if (healthAttr != null) {
                                // Writes only when method_6201 differs from 20.0, so a matching
                                // value is not rewritten on every tick.
                                if (healthAttr.method_6201() != 20.0) {
                                    healthAttr.method_6192(20.0);
                                }
                            }
                            // Only lowers the value: 26.0f becomes 20.0f, while 14.0f stays as it
                            // is.
                            if (player.method_6032() > 20.0f) {
                                player.method_6033(20.0f);
                            }
                        } else if ("minecraft:empty".equals(id)) {
                            class_1324 healthAttr = player.method_5996(class_5134.field_23716);
                            if (healthAttr != null) {
                                if (healthAttr.method_6201() != 20.0) {
                                    healthAttr.method_6192(20.0);
                                }
                            }
                            if (player.method_6032() > 20.0f) {
                                player.method_6033(20.0f);
                            }
                        }
                    }
                }
            });
        }
    }
