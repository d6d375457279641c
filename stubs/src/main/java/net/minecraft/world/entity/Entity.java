// Stand-in for Minecraft's Entity (not the game's code).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Team;
public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
    static int nextId;
    final EntityType<?> type;
    Level level;
    int id = ++nextId;
    UUID uuid = UUID.randomUUID();
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();
    public double f_19790_, f_19791_, f_19792_;
    public float f_19859_, f_19860_, f_19787_, f_19867_;
    public boolean f_19794_;
    Vec3 pos = Vec3.f_82478_, delta = Vec3.f_82478_;
    float yRot, xRot, eyeHeight;
    AABB bb;
    EntityDimensions dims;
    boolean onGround, shift;
    RemovalReason removal;
    Entity vehicle;
    final List<Entity> passengers = new ArrayList<>();
    final Set<String> tags = new HashSet<>();
    Component customName;
    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
        // A null type gets a 0.6 by 1.8 size here; the game reads the size from the type and has
        // no such fallback.
        dims = type == null ? EntityDimensions.m_20398_(0.6f, 1.8f) : type.dims;
        m_6034_(0, 0, 0);
        m_8097_();
        eyeHeight = m_6380_(Pose.STANDING, dims);
    }
    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<ClientGamePacketListener> m_5654_();
    public EntityType<?> m_6095_() { return type; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    /**
     * Only saves last tick's walk distance and rotation; the game's tick also handles fire,
     * fluids, portals and more.
     */
    public void m_8119_() { f_19867_ = f_19787_; f_19860_ = xRot; f_19859_ = yRot; }
    public void m_146867_() { f_19790_ = m_20185_(); f_19791_ = m_20186_(); f_19792_ = m_20189_(); f_19859_ = yRot; f_19860_ = xRot; }
    public void m_6083_() { m_20256_(Vec3.f_82478_); m_8119_(); if (vehicle != null) vehicle.m_7332_(this); }
    public Level m_9236_() { return level; }
    public void m_284535_(Level l) { level = l; }
    public int m_19879_() { return id; }
    public void m_20234_(int i) { id = i; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID u) { uuid = u; }
    public String m_6302_() { return uuid.toString(); }
    public Vec3 m_20182_() { return pos; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(pos); }
    public ChunkPos m_146902_() { return new ChunkPos(m_20183_()); }
    public void m_6034_(double x, double y, double z) { pos = new Vec3(x, y, z); bb = dims.m_20393_(x, y, z); }
    public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_19890_(double x, double y, double z, float yr, float xr) {
        // X and z are not clamped here; the game limits both to 30 million either way.
        m_6034_(x, y, z); m_146867_(); m_146922_(yr % 360); m_146926_(Mth.m_14036_(xr, -90, 90) % 360); f_19859_ = yRot; f_19860_ = xRot;
    }
    public void m_7678_(double x, double y, double z, float yr, float xr) { m_6034_(x, y, z); m_146867_(); m_146922_(yr); m_146926_(xr); f_19859_ = yRot; f_19860_ = xRot; }
    public Vec3 m_20184_() { return delta; }
    public void m_20256_(Vec3 v) { delta = v; }
    public void m_246865_(Vec3 v) { delta = delta.m_82549_(v); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float f) { if (Float.isFinite(f)) yRot = f; }
    public void m_146926_(float f) { if (Float.isFinite(f)) xRot = f; }
    protected void m_19915_(float y, float x) { m_146922_(y % 360); m_146926_(x % 360); }
    public float m_5675_(float pt) { return pt == 1 ? yRot : Mth.m_14179_(pt, f_19859_, yRot); }
    public float m_5686_(float pt) { return pt == 1 ? xRot : Mth.m_14179_(pt, f_19860_, xRot); }
    protected final Vec3 m_20171_(float x, float y) { return Vec3.m_82498_(x, y); }
    public Vec3 m_20154_() { return m_20171_(xRot, yRot); }
    public Vec2 m_20155_() { return new Vec2(xRot, yRot); }
    public void m_7618_(EntityAnchorArgument.Anchor a, Vec3 t) {
        Vec3 d = t.m_82546_(a.m_90377_(this));
        m_146926_(Mth.m_14177_((float) (-(Math.atan2(d.f_82480_, d.m_165924_()) * 180 / Math.PI))));
        m_146922_(Mth.m_14177_((float) (Math.atan2(d.f_82481_, d.f_82479_) * 180 / Math.PI) - 90));
        f_19859_ = yRot; f_19860_ = xRot;
    }
    protected float m_6380_(Pose p, EntityDimensions d) { return d.f_20378_ * 0.85f; }
    public float m_20192_() { return eyeHeight; }
    public Vec3 m_146892_() { return pos.m_82520_(0, eyeHeight, 0); }
    public Vec3 m_20299_(float pt) { return new Vec3(Mth.m_14139_(pt, f_19790_, m_20185_()), Mth.m_14139_(pt, f_19791_, m_20186_()) + eyeHeight, Mth.m_14139_(pt, f_19792_, m_20189_())); }
    public EntityDimensions m_6972_(Pose p) { return dims; }
    public void m_6210_() { dims = m_6972_(Pose.STANDING); eyeHeight = m_6380_(Pose.STANDING, dims); m_146884_(pos); }
    public float m_20205_() { return dims.f_20377_; }
    public AABB m_20191_() { return bb; }
    public AABB m_6921_() { return bb.m_82400_(0.5); }
    /**
     * Only clips motion and sets on-ground; the game also steps up, tracks falls and sets
     * collision flags.
     */
    public void m_6478_(MoverType t, Vec3 v) {
        if (!f_19794_) {
            Vec3 collided = m_198894_(this, v, bb, level, List.of());
            onGround = collided.f_82480_ != v.f_82480_ && v.f_82480_ < 0; v = collided;
        }
        m_146884_(pos.m_82549_(v));
    }
    public static Vec3 m_198894_(Entity e, Vec3 v, AABB b, Level level, List<VoxelShape> extra) {
        List<AABB> boxes = new ArrayList<>();
        for (VoxelShape s : extra) boxes.addAll(s.m_83299_());
        for (VoxelShape s : level.m_186431_(e, b.m_82369_(v))) boxes.addAll(s.m_83299_());
        double y = clip(1, b, boxes, v.f_82480_); b = b.m_82386_(0, y, 0);
        // Always clips x before z; the game clips z first when the z motion is the larger.
        double x = clip(0, b, boxes, v.f_82479_); b = b.m_82386_(x, 0, 0);
        return new Vec3(x, y, clip(2, b, boxes, v.f_82481_));
    }
    static double clip(int ax, AABB b, List<AABB> boxes, double d) {
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
        for (AABB o : boxes) {
            double[] ol = {o.f_82288_, o.f_82289_, o.f_82290_}, oh = {o.f_82291_, o.f_82292_, o.f_82293_};
            boolean overlap = true;
            for (int i = 0; i < 3; i++) if (i != ax && (oh[i] <= lo[i] + 1e-7 || ol[i] >= hi[i] - 1e-7)) overlap = false;
            if (!overlap) continue;
            if (d > 0 && ol[ax] >= hi[ax] - 1e-7) d = Math.min(d, ol[ax] - hi[ax]);
            else if (d < 0 && oh[ax] <= lo[ax] + 1e-7) d = Math.max(d, oh[ax] - lo[ax]);
        }
        return d;
    }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean b) { onGround = b; }
    public void m_183634_() {}
    public boolean m_6087_() { return false; }
    public boolean m_6084_() { return removal == null; }
    public boolean m_6469_(DamageSource s, float a) { return false; }
    /**
     * Always false here; the game checks removal, the invulnerable flag and fire or fall immunity.
     */
    public boolean m_6673_(DamageSource s) { return false; }
    public InteractionResult m_6096_(Player p, InteractionHand h) { return InteractionResult.PASS; }
    public boolean m_213877_() { return removal != null; }
    /**
     * Dismounts for any reason and tells no one; the game dismounts the entity itself only when
     * killed or discarded, and informs the level of the removal.
     */
    public void m_142687_(RemovalReason r) {
        if (removal == null) removal = r;
        m_8127_();
        for (Entity p : m_20197_()) p.m_8127_();
    }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public Entity m_20202_() { return vehicle; }
    public Entity m_20201_() { Entity e = this; while (e.vehicle != null) e = e.vehicle; return e; }
    public boolean m_20159_() { return vehicle != null; }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public boolean m_20329_(Entity e) { return m_7998_(e, false); }
    public boolean m_7998_(Entity e, boolean force) {
        // Unlike the game, nothing here stops mounting a vehicle that is itself riding this
        // entity.
        if (e == vehicle || !force && !e.passengers.isEmpty()) return false;
        m_8127_();
        vehicle = e; e.passengers.add(this); return true;
    }
    public void m_8127_() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
    public void m_7332_(Entity p) { p.m_6034_(m_20185_(), m_20186_() + m_6048_() + p.m_6049_(), m_20189_()); }
    public double m_6048_() { return dims.f_20378_ * 0.75; }
    public double m_6049_() { return 0; }
    public Set<String> m_19880_() { return tags; }
    /**
     * No cap here; the game refuses new tags once an entity has 1024.
     */
    public boolean m_20049_(String t) { return tags.add(t); }
    public boolean m_20137_(String t) { return tags.remove(t); }
    public Team m_5647_() { return level.m_6188_().m_83500_(m_6302_()); }
    /**
     * Falls back to the class's simple name; the game uses the entity type's translated name.
     */
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(getClass().getSimpleName()); }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component c) { customName = c; }
    public void m_213846_(Component c) {}
    public ItemEntity m_19983_(ItemStack s) {
        if (s.m_41619_() || level.f_46443_) return null;
        ItemEntity e = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), s);
        level.m_7967_(e); return e;
    }
    public void m_5496_(SoundEvent s, float v, float p) {}
    public RandomSource m_217043_() { return f_19796_; }
    public boolean m_20142_() { return false; }
    public boolean m_20143_() { return false; }
    public boolean m_6144_() { return shift; }
    public void m_20260_(boolean b) { shift = b; }
    public boolean m_6047_() { return shift; }
    public boolean m_5833_() { return false; }
    public boolean m_20310_(int l) { return false; }
    /**
     * The layout is this stub's own; the game stores Pos, Motion and Rotation as lists, the name
     * as JSON text and the tags as a list of strings.
     */
    public CompoundTag m_20240_(CompoundTag t) {
        t.m_128365_("Pos", vec(pos));
        t.m_128365_("Motion", vec(delta));
        t.m_128350_("Yaw", yRot); t.m_128350_("Pitch", xRot);
        t.m_128379_("OnGround", onGround); t.m_128362_("UUID", uuid);
        if (customName != null) t.m_128359_("CustomName", customName.getString());
        t.m_128359_("Tags", String.join(" ", tags));
        m_7380_(t);
        return t;
    }
    static CompoundTag vec(Vec3 v) { CompoundTag c = new CompoundTag(); c.m_128347_("X", v.f_82479_); c.m_128347_("Y", v.f_82480_); c.m_128347_("Z", v.f_82481_); return c; }
    static Vec3 vec(CompoundTag c) { return new Vec3(c.m_128459_("X"), c.m_128459_("Y"), c.m_128459_("Z")); }
    public void m_20258_(CompoundTag t) {
        delta = vec(t.m_128469_("Motion"));
        m_7678_(0, 0, 0, t.m_128457_("Yaw"), t.m_128457_("Pitch"));
        m_146884_(vec(t.m_128469_("Pos"))); m_146867_();
        onGround = t.m_128471_("OnGround");
        if (t.m_128403_("UUID")) uuid = t.m_128342_("UUID");
        if (t.m_128441_("CustomName")) customName = Component.m_237113_(t.m_128461_("CustomName"));
        tags.clear();
        for (String x : t.m_128461_("Tags").split(" ")) if (!x.isEmpty()) tags.add(x);
        m_7378_(t);
    }
}
