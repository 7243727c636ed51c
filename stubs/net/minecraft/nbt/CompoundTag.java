// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void put(String key, CompoundTag value) { values.put(key, value); }

    /**
     * toString prints a Java map, not SNBT as Minecraft's does.
     */
    @Override
    public String toString() { return values.toString(); }
}
