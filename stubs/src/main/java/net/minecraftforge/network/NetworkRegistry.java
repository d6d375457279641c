// Stand-in for Forge's NetworkRegistry (not Forge's code): keeps the channels made.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    /**
     * Version and both predicates are ignored, while Forge checks them when peers connect.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> client, Predicate<String> server) {
        SimpleChannel c = new SimpleChannel();
        CHANNELS.put(name, c);
        return c;
    }
}
