// Stand-in for Minecraft's Component (not the game's code).
package net.minecraft.network.chat;
public interface Component {
    String getString();
    Style m_7383_();
    static MutableComponent m_237113_(String s) { return new MutableComponent(s, null); }
    static MutableComponent m_237115_(String k) { return new MutableComponent(k, new Object[0]); }
    static MutableComponent m_237110_(String k, Object... args) { return new MutableComponent(k, args); }
}
