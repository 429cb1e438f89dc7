/*
 * Checks that, once Identityplus's common initializer has run, one server tick caps max health at
 * 20 for players whose saved identity is a cow or empty, pulling a health of 35 down to 20 but
 * keeping a health of 15, while a fox keeps max health 40 and health 35. healthOf first sets each
 * player's max health to 40.
 */
package org.melritor.identityplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class IdentityplusTest {
    @Test
    void endOfTickCapsCowAndEmptyAtTwentyOnly() {
        // Must come before server.tick, which runs only the END_SERVER_TICK callbacks the mod
        // registers.
        new Identityplus().onInitialize();
        class_3222 cow = healthOf(Main.player("minecraft:cow"), 35.0f);
        class_3222 empty = healthOf(Main.player("minecraft:empty"), 35.0f);
        class_3222 hurtCow = healthOf(Main.player("minecraft:cow"), 15.0f);
        class_3222 fox = healthOf(Main.player("minecraft:fox"), 35.0f);
        MinecraftServer server = new MinecraftServer();
        server.method_3760().method_14571().addAll(List.of(cow, empty, hurtCow, fox));

        server.tick();

        assertHealth(cow, 20.0, 20.0f);
        assertHealth(empty, 20.0, 20.0f);
        assertHealth(hurtCow, 20.0, 15.0f);
        assertHealth(fox, 40.0, 35.0f);
    }

    private static class_3222 healthOf(class_3222 player, float health) {
        player.method_5996(class_5134.field_23716).method_6192(40.0);
        player.method_6033(health);
        return player;
    }

    private static void assertHealth(class_3222 player, double maxHealth, float health) {
        assertEquals(maxHealth, player.method_26826(class_5134.field_23716));
        assertEquals(health, player.method_6032());
    }
}
