// Stand-in for Minecraft's EntityType (not the game's code).
package net.minecraft.world.entity;
import java.util.function.BiFunction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> t, Level l); }
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20712_("player");
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("item");
    final EntityFactory<T> factory;
    final EntityDimensions dims;
    public final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
    EntityType(Builder<T> b) { factory = b.factory; dims = b.dims; clientFactory = b.clientFactory; }
    public T m_20615_(Level l) { return factory == null ? null : factory.m_20721_(this, l); }
    public static class Builder<T extends Entity> {
        final EntityFactory<T> factory;
        EntityDimensions dims = EntityDimensions.m_20395_(0.6f, 1.8f);
        BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
        Builder(EntityFactory<T> f) { factory = f; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f); }
        public Builder<T> m_20699_(float w, float h) { dims = EntityDimensions.m_20395_(w, h); return this; }
        /**
         * These builder settings are ignored and never reach the built type, while Minecraft's
         * Builder records each of them.
         */
        public Builder<T> m_20719_() { return this; }
        public Builder<T> m_20698_() { return this; }
        public Builder<T> m_20716_() { return this; }
        public Builder<T> m_20702_(int r) { return this; }
        public Builder<T> m_20717_(int i) { return this; }
        public Builder<T> setTrackingRange(int r) { return this; }
        public Builder<T> setUpdateInterval(int i) { return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean b) { return this; }
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> f) { clientFactory = f; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this); }
    }
}
