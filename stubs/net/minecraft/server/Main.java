// Stands in for Fabric Loader and the game: runs the mod's entrypoints, then one server tick with a player per argument.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public final class Main {
    public static void main(String[] args) throws Exception {
        loadEntrypoints();
        MinecraftServer server = new MinecraftServer();
        List<class_3222> players = server.method_3760().method_14571();
        for (String identity : args) {
            players.add(player(identity));
        }
        server.tick();
        for (int i = 0; i < args.length; i++) {
            class_3222 player = players.get(i);
            System.out.printf("%s: max health %s, movement speed %s, health %s%n", args[i],
                    player.method_26826(class_5134.field_23716), player.method_26826(class_5134.field_23719),
                    player.method_6032());
        }
    }

    public static List<Object> loadEntrypoints() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        List<Object> loaded = new ArrayList<>();
        // Each entry must be a class-name string here, while Fabric Loader also accepts an object
        // with an adapter and a value.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ModInitializer entrypoint = (ModInitializer) create(name);
            entrypoint.onInitialize();
            loaded.add(entrypoint);
        }
        // Runs the client entrypoints as well, unlike Fabric Loader, which runs them only on a
        // client and not on a dedicated server.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ClientModInitializer entrypoint = (ClientModInitializer) create(name);
            entrypoint.onInitializeClient();
            loaded.add(entrypoint);
        }
        return loaded;
    }

    public static class_3222 player(String identity) {
        class_2487 savedData = new class_2487();
        if (!identity.equals("-")) {
            class_2487 currentIdentity = new class_2487();
            currentIdentity.method_10566("id", identity);
            savedData.method_10566("CurrentIdentity", currentIdentity);
        }
        return new class_3222(savedData);
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }
}
