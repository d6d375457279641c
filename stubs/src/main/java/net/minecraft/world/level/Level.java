// Stand-in for Minecraft's Level (not the game's code).
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraft.world.scores.Scoreboard;
public class Level implements LevelReader {
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
    public static BiConsumer<Level, Explosion> onDetonate = (l, e) -> {};
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    GameRules rules = new GameRules();
    final Scoreboard scoreboard = new Scoreboard();
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    public GameRules m_46469_() { return rules; }
    /**
     * Gives null even for a server-side level, where the game's server level returns its server.
     */
    public MinecraftServer m_7654_() { return null; }
    public Scoreboard m_6188_() { return scoreboard; }
    public void m_8793_(BooleanSupplier b) {
        for (Entity e : List.copyOf(entities)) {
            if (!e.m_213877_() && !e.m_20159_()) { e.m_146867_(); e.f_19797_++; e.m_8119_(); tickPassengers(e); }
        }
        entities.removeIf(Entity::m_213877_);
    }
    void tickPassengers(Entity v) {
        for (Entity p : v.m_20197_()) {
            if (p.m_213877_() || p.m_20202_() != v) p.m_8127_();
            else { p.m_146867_(); p.f_19797_++; p.m_6083_(); tickPassengers(p); }
        }
    }
    public BlockState m_8055_(BlockPos p) { return blocks.getOrDefault(p, Blocks.f_50016_.m_49966_()); }
    public FluidState m_6425_(BlockPos p) { return m_8055_(p).m_60819_(); }
    public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }
    public void m_151523_(BlockEntity be) { be.m_142339_(this); blockEntities.put(be.m_58899_(), be); }
    public boolean m_46597_(BlockPos p, BlockState s) {
        if (s.m_60795_()) blocks.remove(p); else blocks.put(p, s);
        return true;
    }
    /**
     * Always leaves air here, while the game's removeBlock leaves behind the fluid the block held,
     * such as water.
     */
    public boolean m_7471_(BlockPos p, boolean moving) { blockEntities.remove(p); return m_46597_(p, Blocks.f_50016_.m_49966_()); }
    /**
     * Checks only height, against fixed bounds of -64 and 320, while the game also bounds x and z
     * and takes heights from the dimension.
     */
    public boolean m_46739_(BlockPos p) { return p.m_123342_() >= -64 && p.m_123342_() < 320; }
    public boolean m_46749_(BlockPos p) { return m_46739_(p); }
    public boolean m_276867_(BlockPos p) { for (Direction d : Direction.values()) if (m_8055_(p.m_121945_(d)).m_60803_()) return true; return false; }
    public Iterable<VoxelShape> m_186431_(Entity e, AABB b) {
        List<VoxelShape> l = new ArrayList<>();
        for (var en : blocks.entrySet()) {
            VoxelShape s = en.getValue().m_60812_(this, en.getKey());
            AABB box = s.m_83281_() ? null : s.m_83215_().m_82338_(en.getKey());
            if (box != null && box.m_82381_(b)) l.add(Shapes.m_83064_(box));
        }
        return l;
    }
    /**
     * Always empty here, while the game returns the shapes of entities that others collide with,
     * such as boats.
     */
    public List<VoxelShape> m_183134_(Entity e, AABB b) { return List.of(); }
    public BlockHitResult m_45547_(ClipContext c) {
        BlockHitResult best = null;
        for (var en : blocks.entrySet()) {
            BlockState s = en.getValue();
            VoxelShape sh = c.block == ClipContext.Block.COLLIDER ? s.m_60812_(this, en.getKey()) : s.m_60808_(this, en.getKey());
            if (c.fluid != ClipContext.Fluid.NONE && !s.m_60819_().m_76178_()) sh = Shapes.m_83144_();
            if (sh.m_83281_()) continue;
            BlockHitResult r = AABB.m_82342_(sh.m_83299_(), c.from, c.to, en.getKey());
            if (r != null && (best == null || r.m_82450_().m_82557_(c.from) < best.m_82450_().m_82557_(c.from))) best = r;
        }
        if (best != null) return best;
        Vec3 d = c.from.m_82546_(c.to);
        return BlockHitResult.m_82426_(c.to, Direction.m_122366_(d.f_82479_, d.f_82480_, d.f_82481_), BlockPos.m_274446_(c.to));
    }
    public boolean m_7967_(Entity e) {
        if (!entities.contains(e)) { e.m_284535_(this); entities.add(e); }
        return true;
    }
    public Entity m_6815_(int id) { for (Entity e : entities) if (e.m_19879_() == id) return e; return null; }
    public <T extends Entity> List<T> m_45976_(Class<T> c, AABB b) {
        List<T> l = new ArrayList<>();
        for (Entity e : entities) if (c.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(b)) l.add(c.cast(e));
        return l;
    }
    public List<? extends Player> m_6907_() { List<Player> l = new ArrayList<>(); for (Entity e : entities) if (e instanceof Player p) l.add(p); return l; }
    public void m_6263_(Player p, double x, double y, double z, SoundEvent s, SoundSource c, float v, float pitch) {}
    public void m_5594_(Player p, BlockPos pos, SoundEvent s, SoundSource c, float v, float pitch) {}
    public void m_6485_(ParticleOptions o, boolean force, double x, double y, double z, double dx, double dy, double dz) {}
    /**
     * Removes every stored block whose centre is within the radius, ignoring resistance, and hurts
     * no entity, unlike the game's ray-based explosion.
     */
    public Explosion m_254877_(Entity e, DamageSource s, ExplosionDamageCalculator c, double x, double y, double z, float r, boolean fire, ExplosionInteraction i) {
        Explosion ex = new Explosion(this, new Vec3(x, y, z), r);
        onDetonate.accept(this, ex);
        if (i != ExplosionInteraction.NONE) for (BlockPos p : List.copyOf(ex.m_46081_())) m_7471_(p, false);
        return ex;
    }
    public Explosion m_255391_(Entity e, double x, double y, double z, float r, ExplosionInteraction i) { return m_254877_(e, null, null, x, y, z, r, false, i); }
}
