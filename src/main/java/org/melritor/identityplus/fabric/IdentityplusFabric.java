/*
 * Re-applies per-id health and speed values to every player on each server tick. A static table,
 * filled once at class load, pairs an id with two numbers. The tick handler reads the "id" under
 * "CurrentIdentity" from a fresh class_2487 that method_5647 fills. It passes the matching pair,
 * or 20.0 and 0.1 when the id is absent, to applyAttributes, which sets health, then the
 * field_23716 and field_23719 attributes.
 */
package org.melritor.identityplus.fabric;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1324;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.melritor.identityplus.Identityplus;

public final class IdentityplusFabric implements ModInitializer {
    /**
     * Index 0 of each array is passed as maxHealthValue and index 1 as speedValue; after the
     * static block the map is only read.
     */
    private static final Map<String, double[]> ENTITY_STATS = new HashMap<>();
    
    static {
        ENTITY_STATS.put("minecraft:fox", new double[]{16.0, 0.15});
        ENTITY_STATS.put("minecraft:wolf", new double[]{16.0, 0.12});
        ENTITY_STATS.put("minecraft:horse", new double[]{40.0, 0.17});
        ENTITY_STATS.put("minecraft:donkey", new double[]{40.0, 0.11});
        ENTITY_STATS.put("minecraft:ocelot", new double[]{16.0, 0.14});
        ENTITY_STATS.put("minecraft:cat", new double[]{16.0, 0.14});
        ENTITY_STATS.put("minecraft:rabbit", new double[]{14.0, 0.12});
        ENTITY_STATS.put("minecraft:pillager", new double[]{20.0, 0.11});
        ENTITY_STATS.put("minecraft:vindicator", new double[]{20.0, 0.11});
        ENTITY_STATS.put("minecraft:evoker", new double[]{24.0, 0.13});
        ENTITY_STATS.put("minecraft:spider", new double[]{20.0, 0.11});
        ENTITY_STATS.put("minecraft:warden", new double[]{60.0, 0.12});
        ENTITY_STATS.put("minecraft:cod", new double[]{12.0, 0.15});
        ENTITY_STATS.put("minecraft:salmon", new double[]{12.0, 0.15});
        ENTITY_STATS.put("minecraft:tropical_fish", new double[]{12.0, 0.15});
        ENTITY_STATS.put("minecraft:tadpole", new double[]{12.0, 0.15});
        ENTITY_STATS.put("minecraft:axolotl", new double[]{14.0, 0.16});
    }

    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

        // Run our common setup.
        Identityplus.init();

        ServerTickEvents.END_SERVER_TICK.register((server) -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                class_2487 data = new class_2487();
                player.method_5647(data);
                // Players whose data lacks "CurrentIdentity" are skipped, so their attributes keep
                // their last values.
                if (data.method_10545("CurrentIdentity")) {
                    class_2487 identity = data.method_10562("CurrentIdentity");
                    String id = identity.method_10558("id");
                    // Any id missing from the table, "minecraft:empty" included, gets 20.0 and
                    // 0.1; "minecraft:wolf" instead yields 16.0 and 0.12.
                    if (ENTITY_STATS.containsKey(id)) {
                        double[] stats = ENTITY_STATS.get(id);
                        applyAttributes(player, stats[0], stats[1], true);
                    } else {
                        // Default empty/human values
                        applyAttributes(player, 20.0, 0.1, true);
                    }
                }
            }
        });
    }

    /**
     * Reads method_6032 and the old field_23716 value before changing the attribute, so the
     * scaling branch sees the earlier maximum.
     */
    private void applyAttributes(class_3222 player, double maxHealthValue, double speedValue, boolean keepAbsolute) {
        float currentHealth = player.method_6032();
        float oldMaxHealth = (float) player.method_26826(class_5134.field_23716);
        float newHealth;
        
        // With keepAbsolute true, a health of 20.0f under a fox's 16.0 becomes 16.0f, while 12.0f
        // stays 12.0f.
        if (keepAbsolute) {
            // Keep the same absolute health amount, capped by the new max health
            newHealth = Math.min(currentHealth, (float)maxHealthValue);
        } else {
            // Scale health percentage
            float percent = oldMaxHealth > 0 ? currentHealth / oldMaxHealth : 1.0f;
            // For example, 10.0f of an old 20.0 gives a percent of 0.5, so a new 16.0 yields 8.0f;
            // an old maximum of 0 or less counts as full.
            newHealth = percent * (float)maxHealthValue;
        }

        class_1324 healthAttr = player.method_5996(class_5134.field_23716);
        // method_6192 runs only when method_6201 differs, so an unchanged value is not written
        // again.
        if (healthAttr != null && healthAttr.method_6201() != maxHealthValue) {
            healthAttr.method_6192(maxHealthValue);
        }
        // This runs on every tick, even when newHealth equals the current value.
        player.method_6033(newHealth);

        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null && speedAttr.method_6201() != speedValue) {
            speedAttr.method_6192(speedValue);
        }
    }
}
