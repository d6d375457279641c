// Stand-in for Minecraft's EntityAnchorArgument (not the game's code).
package net.minecraft.commands.arguments;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;
        public Vec3 m_90377_(Entity e) { return this == FEET ? e.m_20182_() : e.m_146892_(); }
    }
}
