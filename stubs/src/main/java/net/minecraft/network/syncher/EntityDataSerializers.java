// Stand-in for Minecraft's EntityDataSerializers (not the game's code).
package net.minecraft.network.syncher;
public class EntityDataSerializers {
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
}
