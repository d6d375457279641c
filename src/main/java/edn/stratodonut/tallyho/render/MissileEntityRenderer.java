/*
 * Draws a mounted missile from its model item and swaps in a deploy model once the entity reports
 * it is deployed. While a rocket motor burns, the render call also spawns smoke behind the
 * missile. The model branch scales and orients the missile by yaw and pitch; the other branch
 * draws it as a camera-facing ground item. A separate helper maps a speed to a scale between 1 and
 * 8.
 */
package edn.stratodonut.tallyho.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import edn.stratodonut.tallyho.client.RenderUtil;
import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.missile.MissileRegistry;
import edn.stratodonut.tallyho.missile.motor.RocketMotor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.createbigcannons.effects.particles.smoke.ShellExplosionSmokeParticleData;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

public class MissileEntityRenderer<T extends MountedMissileEntity> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;

    public MissileEntityRenderer(EntityRendererProvider.Context manager) {
        super(manager);
        itemRenderer = Minecraft.m_91087_().m_91291_();

    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return null;
    }
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource renderTypeBuffer, int light) {
        // Ticks 0 and 1 draw nothing and spawn no smoke.
        if (entity.f_19797_ > 1) {


            ItemStack stack = entity.modelItem;
            BakedModel model = itemRenderer.m_174264_(stack, entity.m_9236_(), null, 0);

            if (entity.isDeployed()) {
                // If the registry holds no deploy model for this entity, the item's own model is
                // kept.
                model = MissileRegistry.getDeployModel(entity).orElse(model);
            }

            poseStack.m_85836_();

            if (RenderUtil.getModel(stack).m_7539_()) {

                // Order matters: this lift is in unscaled blocks, while the 0.5 lift after the
                // scaling counts as 0.75. A hitbox scale of 2 thus puts the pivot 1.0 + 0.75 =
                // 1.75 blocks up.
                poseStack.m_252880_(0.0f, entity.getHitboxScale()*0.5f, 0.0f);
                poseStack.m_85841_(1.5F,1.5F,1.5F);

                poseStack.m_252880_(0f,0.5f,0);

                poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(-entity.m_146909_()));

                // The possibly swapped model is passed in directly, so the deploy model shows
                // here; the other branch looks up its own model and never shows it.
                itemRenderer.m_115143_(stack, ItemDisplayContext.NONE, false, poseStack, renderTypeBuffer, light, OverlayTexture.f_118083_, model);

                if (entity.getMotor() instanceof RocketMotor motor) {
                    // Smoke spawns only on ticks 1 through burnTime inclusive after launch; a burn
                    // time of 0 or less spawns none.
                    if (entity.getTicksSinceLaunch() > 0 && entity.getTicksSinceLaunch() <= motor.getBurnTime()) {
                        Vec3 lookVel = entity.m_20154_();
                        // Particle velocity is the missile's motion minus one unit of its look
                        // direction, so the smoke drifts backward relative to the missile.
                        Vec3 thrustVel = entity.m_20184_().m_82549_(lookVel.m_82490_(-1d));
                        Vec3 spawnPos = entity.m_146892_().m_82549_(lookVel.m_82490_(-motor.renderOffset));
                        Vec3 vel = entity.m_20184_();
                        float scale = entity.getHitboxScale();
                        // Stepping back by one tick's motion gives the segment covered since the
                        // last tick, which the loop below fills with smoke.
                        Vec3 oldPos = spawnPos.m_82546_(entity.m_20184_());

                        AbstractBigCannonProjectile.TrailType trailType = CBCConfigs.SERVER.munitions.bigCannonTrailType.get();
                        // SHORT trails last 20 ticks; any other type lasts 40 plus a random 0 to
                        // 49, so 40 to 89 ticks.
                        int lifetime = trailType == AbstractBigCannonProjectile.TrailType.SHORT ? 20 : (40 + entity.m_9236_().f_46441_.m_188503_(50));

                        if (trailType != AbstractBigCannonProjectile.TrailType.NONE) {
                            ShellExplosionSmokeParticleData data = new ShellExplosionSmokeParticleData(lifetime, scale * 10.0F);
                            // Ten samples at fractions 0.0 to 0.9 from oldPos toward spawnPos,
                            // each lifted 0.05; the end point itself is never sampled.
                            for (int i = 0; i < 10; i++) {
                                double partial = i * 0.1f;
                                Vec3 dPos = oldPos.m_165921_(spawnPos, partial);
                                entity.m_9236_().m_6485_(data, true, dPos.f_82479_, dPos.f_82480_ + 0.05, dPos.f_82481_, thrustVel.f_82479_, thrustVel.f_82480_, thrustVel.f_82481_);
                            }
                        }
                    }
                }
            } else {
                poseStack.m_252781_(f_114476_.m_253208_());
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.GROUND, light, OverlayTexture.f_118083_, poseStack, renderTypeBuffer, entity.m_9236_(), 0);
            }

            poseStack.m_85849_();

        }
    }

    /**
     * Maps speed to a scale that falls on a log curve from 8 at 0.5 blocks per tick. At 1.0 it
     * gives 8 - 1.5·ln 2 ≈ 6.96. Speeds below 0.5 clamp to 8, and from about 53 upward the scale
     * clamps to 1. Zero returns 8 before the log is taken.
     */
    public float getVelocityBasedScale(Vec3 velocity) {
        double velocityMagnitude = velocity.m_82553_(); // Get the scalar value of the velocity

        // Ensure the scale is between 1 and 8
        float minScale = 1.0f;
        float maxScale = 8.0f;
        float baselineSpeed = 0.5f; // Set the baseline speed for scale base

        // Handle the case where velocity is zero to avoid log(0) errors
        if (velocityMagnitude == 0) {
            return maxScale; // Default scale when velocity is zero
        }

        // Calculate the scale using a logarithmic function, inverted to make scale smaller with higher speed
        float scale = maxScale - (float) (Math.log(velocityMagnitude / baselineSpeed) * 1.5);

        // Clamp the scale value to be within the specified range (1 to 8)
        scale = Math.max(minScale, Math.min(maxScale, scale));

        return scale;
    }

}
