// Stands in for the game's server-side player, with the saved data other mods keep on it.
package net.minecraft;

import java.util.Map;

public class class_3222 {
    private final class_2487 savedData;
    private final Map<class_1320, class_1324> attributes = Map.of(
            class_5134.field_23716, new class_1324(20.0),
            class_5134.field_23719, new class_1324(0.1));
    private float health = 20.0f;

    public class_3222(class_2487 savedData) {
        this.savedData = savedData;
    }

    public class_2487 method_5647(class_2487 nbt) {
        nbt.entries.putAll(savedData.entries);
        return nbt;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public double method_26826(class_1320 attribute) {
        return attributes.get(attribute).method_6201();
    }

    public float method_6032() {
        return health;
    }

    /**
     * Stores the health as given, unlike the game, which clamps it to between zero and the max
     * health.
     */
    public void method_6033(float health) {
        this.health = health;
    }
}
