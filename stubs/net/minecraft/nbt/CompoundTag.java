// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, CompoundTag tag) { tags.put(key, tag); }
    public void putString(String key, String value) { tags.put(key, value); }
    public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * Knows only ids 10 and 8, unlike Minecraft's full set of tag types.
     */
    public boolean contains(String key, int type) { return tags.containsKey(key) && (tags.get(key) instanceof CompoundTag ? 10 : 8) == type; }
}
