/*
 * Redirects the trace-target call inside ContraptionHandlerClient.getRayInputs. When a player's
 * m_20202_ is managed by a ship, the ray runs along the ship-rotated direction. In every other
 * case, the call falls through to RaycastHelper.getTraceTarget with the same arguments.
 */
package edn.stratodonut.tallyho.mixin.client;

import com.simibubi.create.content.contraptions.ContraptionHandlerClient;
import com.simibubi.create.foundation.utility.RaycastHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

@Mixin(value = ContraptionHandlerClient.class,remap = false)
public abstract class MixinContraptionHandlerClient {
    @Redirect(method = "getRayInputs(Lnet/minecraft/client/player/LocalPlayer;)Lcom/simibubi/create/foundation/utility/Couple;",at = @At(value = "INVOKE",target = "Lcom/simibubi/create/foundation/utility/RaycastHelper;getTraceTarget(Lnet/minecraft/world/entity/player/Player;DLnet/minecraft/world/phys/Vec3;)Lnet/minecraft/world/phys/Vec3;"))
    private static Vec3 mixinGetRayInputs(Player player, double reach, Vec3 origin){
        if(player.m_20202_() != null){
            Ship ship = VSGameUtilsKt.getShipManaging(player.m_20202_());
            if(ship != null){
                // The end point is origin plus the Vec3.m_82503_ vector of m_20155_, turned by the
                // ship's ship-to-world rotation and multiplied by reach, so a reach of 5 puts it
                // five times that rotated vector away.
                return origin.m_82549_(VectorConversionsMCKt.toMinecraft(ship.getTransform().getShipToWorldRotation().transform(VectorConversionsMCKt.toJOML(Vec3.m_82503_(player.m_20155_())))).m_82490_(reach));
            }
        }return RaycastHelper.getTraceTarget(player,reach,origin);
    }
}
