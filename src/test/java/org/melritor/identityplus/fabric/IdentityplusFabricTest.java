/*
 * Loads the mod's entrypoints once from fabric.mod.json, then checks their classes and order, that
 * PlatformMethods reports the fabric target, and what one server tick does to each identity's max
 * health, movement speed and health. changed() first sets a player to 40, 0.3 and 35, so values
 * back at 20, 0.1 and 20 show that the tick reset them.
 */
package org.melritor.identityplus.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import architectury_inject_identityplus_common_ee84d05510be4f929437d2c8f5694199_586ca97442188b9069ba8d0604b0aa44d7c40310db58eb3040ec4e979efba603identitypluscommon10SNAPSHOTdevjar.PlatformMethods;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.melritor.identityplus.Identityplus;
import org.melritor.identityplus.fabric.client.IdentityplusFabricClient;

class IdentityplusFabricTest {
    /**
     * Filled once by loadMod and shared by every test.
     */
    private static List<Object> entrypoints;

    @BeforeAll
    static void loadMod() throws Exception {
        entrypoints = Main.loadEntrypoints();
    }

    @Test
    void endOfTickGivesEachIdentityItsTableStats() {
        // Fox and warden start at the stub defaults of 20, 0.1 and 20, so their expected values
        // come from the tick alone.
        class_3222 fox = Main.player("minecraft:fox");
        class_3222 warden = Main.player("minecraft:warden");
        class_3222 zombie = changed(Main.player("minecraft:zombie"));
        class_3222 empty = changed(Main.player("minecraft:empty"));
        class_3222 noIdentity = changed(Main.player("-"));
        MinecraftServer server = new MinecraftServer();
        server.method_3760().method_14571().addAll(List.of(fox, warden, zombie, empty, noIdentity));

        server.tick();

        // Fox health falls from 20 to its new max of 16, while warden keeps 20 under a max of 60.
        assertStats(fox, 16.0, 0.15, 16.0f);
        assertStats(warden, 60.0, 0.12, 20.0f);
        assertStats(zombie, 20.0, 0.1, 20.0f);
        assertStats(empty, 20.0, 0.1, 20.0f);
        // With no CurrentIdentity tag, the player keeps what changed() set.
        assertStats(noIdentity, 40.0, 0.3, 35.0f);
    }

    @Test
    void modJsonRegistersEveryEntrypointInOrder() {
        assertEquals(List.of(IdentityplusFabric.class, Identityplus.class, IdentityplusFabricClient.class),
                entrypoints.stream().map(Object::getClass).toList());
    }

    @Test
    void platformTargetIsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }

    private static class_3222 changed(class_3222 player) {
        player.method_5996(class_5134.field_23716).method_6192(40.0);
        player.method_5996(class_5134.field_23719).method_6192(0.3);
        player.method_6033(35.0f);
        return player;
    }

    private static void assertStats(class_3222 player, double maxHealth, double speed, float health) {
        assertEquals(maxHealth, player.method_26826(class_5134.field_23716));
        assertEquals(speed, player.method_26826(class_5134.field_23719));
        assertEquals(health, player.method_6032());
    }
}
