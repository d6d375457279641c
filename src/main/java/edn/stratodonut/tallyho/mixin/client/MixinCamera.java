/*
 * Computes how far the camera may extend from f_90552_ against the f_90554_ vector. Eight rays
 * start at the corners of a cube 0.1 out from that point and are each clipped with
 * RaycastUtilsKt.vanillaClip, and the shortest hit distance below maxZoom wins. The shadowed
 * fields supply the entity, the vector and the position; this body does not read the toIgnore
 * parameter.
 */
package edn.stratodonut.tallyho.mixin.client;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.valkyrienskies.core.api.ships.ClientShip;
import org.valkyrienskies.mod.common.world.RaycastUtilsKt;

@Mixin(value = Camera.class,priority = 1024)
public abstract class MixinCamera {
    @Shadow private Entity f_90551_;

    @Shadow @Final private Vector3f f_90554_;

    @Shadow private Vec3 f_90552_;

    private double getMaxZoomIgnoringMountedShip(Level level, double maxZoom, @NotNull ClientShip toIgnore) {
            for(int i = 0; i < 8; ++i) {
                // Bits 0, 1 and 2 of i choose -1 or +1 for x, y and z, so i from 0 to 7 visits all
                // eight sign combinations; for example, i = 5 (binary 101) gives (+1, -1, +1)
                // before scaling to ±0.1.
                float offsetX = (i & 1) * 2 - 1;
                float offsetY = (i >> 1 & 1) * 2 - 1;
                float offsetZ = (i >> 2 & 1) * 2 - 1;
                offsetX *= 0.1F;
                offsetY *= 0.1F;
                offsetZ *= 0.1F;
                Vec3 start = this.f_90552_.m_82520_(offsetX, offsetY, offsetZ);
                Vec3 end = new Vec3(this.f_90552_.f_82479_ - this.f_90554_.x() * maxZoom + offsetX + offsetZ, this.f_90552_.f_82480_ - this.f_90554_.y() * maxZoom + offsetY, this.f_90552_.f_82481_ - this.f_90554_.z() * maxZoom + offsetZ);
                HitResult hitresult = RaycastUtilsKt.vanillaClip(level, new ClipContext(start, end, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, this.f_90551_));
                // Only a hit nearer than the current maxZoom lowers it, so the result never grows
                // and stays at the input when all eight rays miss; distance is measured from
                // f_90552_, not from the offset start.
                if (hitresult.m_6662_() != HitResult.Type.MISS) {
                    double distance = hitresult.m_82450_().m_82554_(this.f_90552_);
                    if (distance < maxZoom) {
                        maxZoom = distance;
                    }
                }
            }

            return maxZoom;
    }
}
