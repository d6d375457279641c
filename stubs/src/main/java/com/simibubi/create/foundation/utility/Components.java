// Stand-in for Create's Components (not Create's code): Minecraft's components.
package com.simibubi.create.foundation.utility;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Components {
    public static MutableComponent literal(String s) { return Component.m_237113_(s); }
    public static MutableComponent translatable(String key) { return Component.m_237115_(key); }
    public static MutableComponent translatable(String key, Object... args) { return Component.m_237110_(key, args); }
}
