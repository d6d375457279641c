// Stand-in for Minecraft's GameRules (not the game's code).
package net.minecraft.world.level;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;
public class GameRules {
    public static final Map<Key<?>, Type<?>> RULES = new LinkedHashMap<>();
    final Map<Key<?>, Value<?>> values = new HashMap<>();
    /**
     * The category is ignored, and a repeated name adds a second key, where Minecraft's register
     * throws.
     */
    public static <T extends Value<T>> Key<T> m_46189_(String name, Category c, Type<T> t) { Key<T> k = new Key<>(name); RULES.put(k, t); return k; }
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> k) { return (T) values.computeIfAbsent(k, x -> RULES.get(x).m_46352_()); }
    public enum Category { PLAYER, UPDATES, MISC }
    public static final class Key<T extends Value<T>> {
        final String id;
        Key(String id) { this.id = id; }
        public String m_46328_() { return id; }
        public String toString() { return id; }
    }
    public static class Type<T extends Value<T>> {
        final java.util.function.Function<Type<T>, T> ctor; final BiConsumer<MinecraftServer, T> callback;
        Type(java.util.function.Function<Type<T>, T> f, BiConsumer<MinecraftServer, T> cb) { ctor = f; callback = cb; }
        public T m_46352_() { return ctor.apply(this); }
    }
    public abstract static class Value<T extends Value<T>> {
        protected final Type<T> f_46360_;
        protected Value(Type<T> t) { f_46360_ = t; }
        @SuppressWarnings("unchecked")
        protected void m_46368_(MinecraftServer s) { if (s != null) f_46360_.callback.accept(s, (T) this); }
    }
    public static class BooleanValue extends Value<BooleanValue> {
        boolean value;
        BooleanValue(Type<BooleanValue> t, boolean v) { super(t); value = v; }
        public static Type<BooleanValue> m_46252_(boolean def, BiConsumer<MinecraftServer, BooleanValue> cb) { return new Type<>(t -> new BooleanValue(t, def), cb); }
        public boolean m_46223_() { return value; }
        public void m_46246_(boolean v, MinecraftServer s) { value = v; m_46368_(s); }
    }
}
