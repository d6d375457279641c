/*
 * Forces Player.isScoping to report true while the client player looks through a scoped camera
 * type or uses a LaserDesignatorItem, and otherwise leaves the vanilla result.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import edn.stratodonut.tallyho.camera.CameraClientHandler;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.item.LaserDesignatorItem;

import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@org.spongepowered.asm.mixin.Mixin(net.minecraft.world.entity.player.Player.class)
public abstract class MixinPlayer extends net.minecraft.world.entity.LivingEntity {
    protected MixinPlayer(net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.LivingEntity> entityType, net.minecraft.world.level.Level level) {
        super(entityType, level);
    }

    @Inject(method = "isScoping", at = @At("RETURN"), cancellable = true)
    public void mixinIsScoping(CallbackInfoReturnable<Boolean> cir) {
        // The camera state comes from CameraClientHandler, so the checks only run when the level's
        // m_5776_ flag is true; otherwise the vanilla result stands.
        if (!m_9236_().m_5776_())
            return;

        if (CameraClientHandler.isPlayerMountedOnCamera()) {
            CameraEntity2 ce = CameraClientHandler.getPlayerMountedOnCamera();

            switch (ce.getOverlayType()) {
                // NONE and any other overlay type keep the original result rather than forcing it
                // to false.
                case SCOPE, PERISCOPE, THERMALS_GREEN, THERMALS_WHITE, VISIBLE -> cir.setReturnValue(true);
            }
        } else if (m_21211_().m_41720_() instanceof LaserDesignatorItem) {
            cir.setReturnValue(true);
        }
    }
}
