// Stand-in for Minecraft's SynchedEntityData (not the game's code).
package net.minecraft.network.syncher;
import java.util.*;
import net.minecraft.world.entity.Entity;
public class SynchedEntityData {
    static int nextId;
    public final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();
    /**
     * One global counter, where Minecraft numbers ids per entity class, continuing from its
     * superclass's count.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> c, EntityDataSerializer<T> s) { return new EntityDataAccessor<>(nextId++, s); }
    public <T> void m_135372_(EntityDataAccessor<T> k, T v) { if (values.containsKey(k)) throw new IllegalArgumentException("Duplicate id value for " + k.id + "!"); values.put(k, v); }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> k) { if (!values.containsKey(k)) throw new IllegalArgumentException("Unknown data id " + k.id); return (T) values.get(k); }
    public <T> void m_135381_(EntityDataAccessor<T> k, T v) { m_135370_(k); values.put(k, v); }
}
