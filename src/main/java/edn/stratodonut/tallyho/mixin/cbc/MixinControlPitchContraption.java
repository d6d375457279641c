/*
 * Replaces the default recoil handling of pitch-controlled cannons so that firing from a Valkyrien
 * Skies ship pushes the ship. The recoil vector is rotated from ship space into world space and
 * scaled to a force. That force is applied through the ship's GameTickForceApplier at the centre
 * of the cannon's anchor block, so an off-centre cannon also turns the ship.
 */
package edn.stratodonut.tallyho.mixin.cbc;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector3dc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.valkyrienskies.core.api.ships.ServerShip;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.GameTickForceApplier;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

import rbasamoyai.createbigcannons.cannon_control.ControlPitchContraption;

@Mixin(value = ControlPitchContraption.class, remap = false)
public interface MixinControlPitchContraption {
    @Overwrite
    default void onRecoil(Vec3 vector, AbstractContraptionEntity cannon) {
        // Nothing happens when m_5776_() holds for the cannon's level or the recoil has zero
        // length. The zero-length check also keeps normalize from dividing by zero, and cannons
        // not on a ServerShip get no recoil at all.
        if (cannon.m_9236_().m_5776_()) return;
        if (vector.m_82553_() == 0) return;
        Ship c = VSGameUtilsKt.getShipObjectManagingPos(cannon.m_9236_(), VectorConversionsMCKt.toJOML(cannon.m_20182_()));
        if (c instanceof ServerShip s) {
            GameTickForceApplier gt = s.getAttachment(GameTickForceApplier.class);
            double mass = s.getInertiaData().getMass();
            // The force is the recoil length times 100000, so a recoil of length 2 gives 200000
            // along the rotated direction.
            double recoilForce = vector.m_82553_() * 100000;
            Vector3dc recoilVec = s.getTransform().getShipToWorldRotation().transform(VectorConversionsMCKt.toJOML(vector).normalize()).mul(recoilForce);
            Vec3 centeredPos = cannon.getAnchorVec().m_82520_(.5d,.5d,.5d);
            gt.applyInvariantForceToPos(recoilVec, VectorConversionsMCKt.toJOML(centeredPos).sub(s.getTransform().getPositionInShip()));
        }
    }
}
