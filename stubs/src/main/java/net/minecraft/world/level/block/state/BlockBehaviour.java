// Stand-in for Minecraft's BlockBehaviour (not the game's code): called members only.
package net.minecraft.world.level.block.state;
public abstract class BlockBehaviour {
    public static class Properties {
        public boolean collides = true;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60910_() { collides = false; return this; }
    }
}
