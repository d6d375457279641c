/*
 * Steers a launched missile along the sight line of a camera on its own ship. At launch the seeker
 * is activated and, on the server, the first CannonScopeEntity or ThermalsEntity found near the
 * missile and mounted to the same ship becomes the controller. Each server tick after arming, tick
 * copies the camera's origin and direction into steerOrigin and steerDir, or tries to relink a
 * lost camera by UUID while keeping the last values. It then aims the missile at a point on that
 * line a little ahead of it.
 */
package edn.stratodonut.tallyho.missile.guid;

import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.CannonScopeEntity;
import edn.stratodonut.tallyho.camera.entity.ThermalsEntity;
import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.missile.GuidanceComponent;
import edn.stratodonut.tallyho.missile.IGuidanceFactory;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.StringUtils;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

@SuppressWarnings("unused")
public class SACLOS extends GuidanceComponent {
    public final int ARMING_TICKS = 5; // 0.25 seconds
    private final SeekerProperties properties;
    /**
     * Null until a camera is bound, either by launch or by an earlier setCameraController call.
     */
    @Nullable
    private SteerController controller;
    /**
     * Last sight line read from the controller; kept while the camera is lost, so the missile
     * keeps following the old line.
     */
    @Nullable
    private Vec3 steerOrigin, steerDir;

    /**
     * Source of the sight line; the instance built in setCameraController holds its camera weakly
     * and keeps its UUID so it can be found again.
     */
    private static abstract class SteerController {
        public abstract boolean isAlive();
        public abstract void attemptRelink(Level level, Vec3 pos);

        public abstract Vec3 getSteerOrigin();
        public abstract Vec3 getSteerDir();

        public abstract void deserialiseNBT(@Nonnull CompoundTag nbt);

        @Nonnull
        public abstract CompoundTag serialiseNBT();

    }

    public enum ControlMedium {
        RADIO,
        WIRE,
        BEAM;

        @Override
        public String toString() {
            return StringUtils.capitalize(super.toString());
        }
    }

    /**
     * Shared by every SACLOS from one Factory; range limits the distance to steerOrigin and offset
     * is added to the steer target.
     */
    public record SeekerProperties(ControlMedium type, float max_G, int range,
                                   Vec3 offset) {
        public void appendHoverText(List<Component> components) {
            components.add(Component.m_237113_("Guidance: SACLOS").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA)));
            components.add(Component.m_237113_(String.format("Range: %sm", range)).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.WHITE)));
        }
    }

    public static class Factory implements IGuidanceFactory<SACLOS> {
        protected final SeekerProperties properties;

        public Factory(ControlMedium type, float gees, int range, Vec3 offset) {
            this.properties = new SeekerProperties(type, gees, range, offset);
        }

        public Factory(ControlMedium type, float gees, int range) {
            this.properties = new SeekerProperties(type, gees, range, Vec3.f_82478_);
        }

        @Override
        public SACLOS create() {
            return new SACLOS(this.properties);
        }

        @Override
        public void appendHoverText(List<Component> components) {
            properties.appendHoverText(components);
        }
    }

    private SACLOS(SeekerProperties properties) {
        this.properties = properties;
    }

    @Override
    public void tick(MountedMissileEntity missile) {
        if(missile.m_9236_().f_46443_) return;
        // No steering before the seeker is active or during the first ARMING_TICKS ticks after
        // launch.
        if(!isSeeking() || missile.getTicksSinceLaunch() < ARMING_TICKS) return;
        if(controller != null){
            // A dead camera triggers one relink search per tick, and the stale steerOrigin and
            // steerDir stay in use meanwhile.
            if(!controller.isAlive()){
                controller.attemptRelink(missile.m_9236_(), missile.m_20182_());
            }
            else {
                steerOrigin = controller.getSteerOrigin();
                steerDir = controller.getSteerDir();
            }
        }
        // Both stay null until a controller has given a reading, e.g. when no camera was found at
        // launch.
        if(steerOrigin == null || steerDir == null) return;

        Vec3 perpendicularOffset = steerOrigin.m_82546_(missile.m_20182_());
        // Beyond range from steerOrigin no correction is made this tick; e.g. range 800 allows a
        // squared distance of up to 640000.
        if(perpendicularOffset.m_82556_() > properties.range * properties.range) return;
        // Keep only the component perpendicular to the beam, then aim a little ahead along it
        perpendicularOffset = perpendicularOffset.m_82546_(steerDir.m_82490_(perpendicularOffset.m_82526_(steerDir)));
        // Target is the missile position plus the perpendicular correction, plus 10 along the
        // sight line, plus offset. Example: origin (0,0,0), dir (1,0,0), missile at (50,3,0) gives
        // an offset of (-50,-3,0) and a dot product of -50. The perpendicular part is (0,-3,0), so
        // the target is (60,0,0) before offset.
        Vec3 steerTarget = missile.m_20182_().m_82549_(perpendicularOffset).m_82549_(steerDir.m_82490_(10)).m_82549_(properties.offset);

        //noinspection SuspiciousNameCombination
        missile.m_20256_(ProportionalGuidance(steerTarget, Vec3.f_82478_, missile.m_20182_(), missile.m_20184_(), 3f, properties.max_G));
    }

    @Override
    public boolean launch(MountedMissileEntity missile) {
        activateSeeker();

        // Only the server searches, and only when no controller is set yet.
        if((missile.m_9236_() instanceof ServerLevel level) && controller == null){
            // The missile's bounding box is grown by 10 on each side; the first camera in the list
            // that passes both checks wins.
            List<CameraEntity2> cams = level.m_45976_(CameraEntity2.class, missile.m_20191_().m_82400_(10));
            for(var cam : cams){
                if(!((cam instanceof CannonScopeEntity) || (cam instanceof ThermalsEntity)))
                    continue;
                if(VSGameUtilsKt.getShipMountedTo(cam) != VSGameUtilsKt.getShipMountedTo(missile))
                    continue;

                setCameraController(cam);
                return true;
            }
        }

        return true;
    }

    public void setCameraController(CameraEntity2 controllingEntity){
        controller = new SteerController() {
            @Nonnull
            WeakReference<CameraEntity2> entity = new WeakReference<>(controllingEntity);
            final UUID entityUUID = controllingEntity.m_20148_();

            @Override
            public boolean isAlive() {
                Entity e = entity.get();
                boolean alive = (e != null);
                if(alive) {
                    // A camera that is dead or removed is dropped, so getSteerOrigin and
                    // getSteerDir return null until attemptRelink finds it again.
                    alive = e.m_6084_() && !e.m_213877_();
                    if (!alive) entity = new WeakReference<>(null);
                }
                return alive;
            }

            // Looks in a 20-block cube centred on pos for a camera with the stored UUID and
            // rebinds to it. With no match the reference stays empty and tick repeats the search
            // next tick.
            @Override
            public void attemptRelink(Level level, Vec3 pos) {
                AABB searchBox = new AABB(pos.m_82492_(10, 10, 10), pos.m_82520_(10, 10, 10));
                List<CameraEntity2> list = level.m_45976_(CameraEntity2.class, searchBox);
                for(var e : list){
                    if(!Objects.equals(e.m_20148_(), entityUUID)) continue;
                    entity = new WeakReference<>(e);
                    break;
                }
            }
            @Override
            public Vec3 getSteerOrigin() {
                if(entity.get() == null) return null;
                return entity.get().m_146892_();
            }

            @Override
            public Vec3 getSteerDir() {
                if(entity.get() == null) return null;
                return entity.get().m_20154_();
            }

            @Override
            public void deserialiseNBT(@Nonnull CompoundTag nbt) {

            }

            @Override
            public @Nonnull CompoundTag serialiseNBT() {
                return null;
            }

        };
    }

    @Override
    public @Nonnull CompoundTag serialiseNBT() {
        // Only the superclass state is written; controller, steerOrigin and steerDir are not saved
        // here.
        return super.serialiseNBT();
    }

    @Override
    public void deserialiseNBT(@Nonnull CompoundTag compoundTag) {
        super.deserialiseNBT(compoundTag);
    }
}
