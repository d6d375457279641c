// Stand-in for Minecraft's EntityDataAccessor (not the game's code).
package net.minecraft.network.syncher;
public class EntityDataAccessor<T> {
    final int id; final EntityDataSerializer<T> serializer;
    public EntityDataAccessor(int id, EntityDataSerializer<T> s) { this.id = id; serializer = s; }
}
