// Stands in for the game's NBT compound; a value is a String or a nested compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> entries = new HashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String string ? string : "";
    }

    public void method_10566(String key, Object value) {
        entries.put(key, value);
    }
}
