// Stand-in for Minecraft's ObjectiveCriteria (not the game's code).
package net.minecraft.world.scores.criteria;
public class ObjectiveCriteria {
    public enum RenderType { INTEGER, HEARTS }
    public static final ObjectiveCriteria f_83588_ = new ObjectiveCriteria();
}
