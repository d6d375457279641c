// Stand-in for Minecraft's Registry (not the game's code).
package net.minecraft.core;
import net.minecraft.resources.ResourceLocation;
import java.util.*;
public class Registry<T> {
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    public static <V, T extends V> T m_122965_(Registry<V> r, ResourceLocation id, T v) { r.entries.put(id, v); return v; }
}
