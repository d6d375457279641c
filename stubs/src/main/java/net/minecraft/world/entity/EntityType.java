// Stand-in for Minecraft's EntityType (not the game's code): called members only.
package net.minecraft.world.entity;
import java.util.function.BiFunction;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> t, Level l); }
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = Builder.<net.minecraft.world.entity.player.Player>m_20704_(null, MobCategory.MISC).m_20698_().m_20712_("player");
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("item");
    final EntityFactory<T> factory;
    public final MobCategory category;
    public final EntityDimensions dims;
    public final boolean fireImmune, summonable, serialize;
    public final int trackingRange, updateInterval;
    public final boolean velocityUpdates;
    public final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
    EntityType(Builder<T> b) {
        factory = b.factory; category = b.category; dims = b.dims; fireImmune = b.fireImmune; summonable = b.summonable; serialize = b.serialize;
        trackingRange = b.trackingRange; updateInterval = b.updateInterval; velocityUpdates = b.velocityUpdates; clientFactory = b.clientFactory;
    }
    public T m_20615_(Level l) { return factory == null ? null : factory.m_20721_(this, l); }
    public EntityDimensions m_20680_() { return dims; }
    public float m_20678_() { return dims.f_20377_; }
    public float m_20679_() { return dims.f_20378_; }
    public MobCategory m_20674_() { return category; }
    public static class Builder<T extends Entity> {
        public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("item");
    final EntityFactory<T> factory; final MobCategory category;
        EntityDimensions dims = EntityDimensions.m_20395_(0.6f, 1.8f);
        boolean fireImmune, summonable = true, serialize = true, velocityUpdates = true;
        int trackingRange = 5, updateInterval = 3;
        BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
        Builder(EntityFactory<T> f, MobCategory c) { factory = f; category = c; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f, c); }
        public Builder<T> m_20699_(float w, float h) { dims = EntityDimensions.m_20395_(w, h); return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        public Builder<T> m_20698_() { summonable = false; return this; }
        public Builder<T> m_20716_() { serialize = false; return this; }
        public Builder<T> m_20702_(int r) { trackingRange = r; return this; }
        public Builder<T> m_20717_(int i) { updateInterval = i; return this; }
        public Builder<T> setTrackingRange(int r) { return m_20702_(r); }
        public Builder<T> setUpdateInterval(int i) { return m_20717_(i); }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean b) { velocityUpdates = b; return this; }
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> f) { clientFactory = f; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this); }
    }
}
