// Stand-in for Minecraft's TagKey (not the game's code): called members only.
package net.minecraft.tags;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
public class TagKey<T> {
    public final ResourceLocation f_203868_;
    public final Set<T> values = new HashSet<>();
    public TagKey(ResourceLocation id) { f_203868_ = id; }
    public ResourceLocation f_203868_() { return f_203868_; }
}
