/*
 * A static table, filled once in the static initializer, maps string ids to each missile kind's
 * guidance factory, motor factory, warhead, hitbox scale and long-range flag. Entries build a
 * fresh guidance and motor on every request, while all of them share one impact fuze. All three
 * warheads are explosions of a fixed power.
 */
package edn.stratodonut.tallyho.missile;

import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.missile.guid.SACLOS;
import edn.stratodonut.tallyho.missile.motor.RocketMotor;
import edn.stratodonut.tallyho.missile.motor.RocketMotorNoLift;
import edn.stratodonut.tallyho.missile.motor.TailRetarder;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.Level;

public class MissileRegistry {
    /**
     * Filled only during class initialisation; registering the same id twice would replace the
     * first entry.
     */
    private static final Map<String, MissileRegistryEntry> ENTRIES = new HashMap<>();
    /**
     * Shared by every entry, so it must hold no per-missile state, and the base FuzeComponent
     * holds none.
     */
    private static final FuzeComponent IMPACT_FUZE = new FuzeComponent();

    static {
        // wire-guided anti-tank missile
        register("atgm", new MissileRegistryEntry(new SACLOS.Factory(SACLOS.ControlMedium.WIRE, 20f, 512),
                new RocketMotor.Factory(0.25f, 40, false).offsetRender(0.5f), explosive(4f), 0.5f, false));
        // unguided indirect-fire rocket
        register("artillery_rocket", new MissileRegistryEntry(null,
                new RocketMotorNoLift.Factory(0.2f, 30, 0.05f, false, 5f).offsetRender(1f), explosive(6f), 1f, true));
        // retarded (high-drag) bomb
        register("retarded_bomb", new MissileRegistryEntry(null, new TailRetarder.Factory(), explosive(8f), 1f, false));
    }

    private static void register(String id, MissileRegistryEntry entry) {
        ENTRIES.put(id, entry);
    }

    @Nullable
    public static MissileRegistryEntry getEntry(String id) {
        // An unknown id returns null.
        return ENTRIES.get(id);
    }

    // No definition here has a deployed (fins-out) model, so the renderer keeps the item model.
    public static Optional<BakedModel> getDeployModel(MountedMissileEntity e) {
        return Optional.empty();
    }

    private static IWarhead explosive(float power) {
        return (level, pos, dir) -> {
            // Explodes at pos with the entry's power and ExplosionInteraction.BLOCK; dir is not
            // used, and returning true marks the missile spent.
            level.m_254877_(null, null, null, pos.f_82479_, pos.f_82480_, pos.f_82481_, power, false, Level.ExplosionInteraction.BLOCK);
            return true;
        };
    }

    public static class MissileRegistryEntry {
        @Nullable
        private final IGuidanceFactory<?> guidance;
        @Nullable
        private final IMotorFactory<?> motor;
        public final IWarhead warhead;
        private final float hitboxScale;
        private final boolean longRange;

        public MissileRegistryEntry(@Nullable IGuidanceFactory<?> guidance, @Nullable IMotorFactory<?> motor, IWarhead warhead, float hitboxScale, boolean longRange) {
            this.guidance = guidance;
            this.motor = motor;
            this.warhead = warhead;
            this.hitboxScale = hitboxScale;
            this.longRange = longRange;
        }

        @Nullable
        public GuidanceComponent getGuidance() {
            // The artillery rocket and the retarded bomb have no guidance factory, so for them
            // this returns null.
            return this.guidance == null ? null : this.guidance.create();
        }

        @Nullable
        public MotorComponent getMotor() {
            // A new motor per call, so two missiles of the same kind never share motor state.
            return this.motor == null ? null : this.motor.create();
        }

        public FuzeComponent getFuze() {
            return IMPACT_FUZE;
        }

        public float getHitboxScale() {
            return this.hitboxScale;
        }

        public boolean isLongRange() {
            return this.longRange;
        }
    }
}
