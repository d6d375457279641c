// Stand-in for Minecraft's TagKey (not the game's code).
package net.minecraft.tags;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class TagKey<T> {
    public final Set<T> values = new HashSet<>();
    public TagKey(ResourceLocation id) {}
}
