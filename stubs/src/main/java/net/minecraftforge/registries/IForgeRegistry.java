// Stand-in for Forge's IForgeRegistry (not Forge's code): a name -> value map kept in order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    static <V> IForgeRegistry<V> create() {
        return new IForgeRegistry<>() {
            final Map<ResourceLocation, V> map = new LinkedHashMap<>();

            // A repeated key replaces the old value here; Forge's registry rejects it and can be
            // frozen.
            public void register(ResourceLocation key, V value) { map.put(key, value); }

            public V getValue(ResourceLocation key) { return map.get(key); }

            public ResourceLocation getKey(V value) {
                return map.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
            }

            public Set<ResourceLocation> getKeys() { return map.keySet(); }
        };
    }
}
