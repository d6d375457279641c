/*
 * Handles use of this item on a block by placing a periscope entity through
 * PeriscopeEntity.spawnArc, and does so only for a ServerLevel and a ServerPlayer. The face comes
 * from the context, or from the player's position in ship space when a ship manages the block. A
 * point 0.375 from the block's centre is checked with a short downward ray, and the entity is
 * spawned at the hit point with a yaw taken from that face.
 */
package edn.stratodonut.tallyho.camera.item;

import com.simibubi.create.foundation.utility.Components;

import edn.stratodonut.tallyho.camera.entity.PeriscopeEntity;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

public class PeriscopeArcItem extends Item {

    public PeriscopeArcItem(Properties properties) {
        super(properties);
    }

    @Override
    public @Nonnull InteractionResult m_6225_(UseOnContext ctx) {

        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // With the level's f_46443_ flag set the method returns CONSUME before any placement.
        if (level.f_46443_) {
            return InteractionResult.CONSUME;
        }

        if (level instanceof ServerLevel serverLevel && ctx.m_43723_() instanceof ServerPlayer serverPlayer) {

            // Spawn in VS world
            Direction side = ctx.m_8125_().m_122424_();
            // When a ship manages pos, the player's block position is moved into ship coordinates,
            // pos is subtracted and the result normalized; m_122366_ maps that vector to the
            // Direction used in place of the clicked face.
            Ship ship = VSGameUtilsKt.getShipManagingPos(serverLevel, pos);
            if (ship != null) {
                Vec3 blockToPlayer = VectorConversionsMCKt.toMinecraft(
                        ship
                                .getWorldToShip()
                                .transformPosition(VectorConversionsMCKt.toJOMLD(serverPlayer.m_20183_()))
                                .sub(VectorConversionsMCKt.toJOMLD(pos))
                                .normalize()
                );
                side = Direction.m_122366_(blockToPlayer.f_82479_, blockToPlayer.f_82480_, blockToPlayer.f_82481_);
            }
            // The step along side.m_122424_() is scaled to 0.375, e.g. a step of (0, 0, 1) becomes
            // (0, 0, 0.375) added to the centre of pos.
            Vector3f dir = side.m_122424_().m_253071_();
            dir.mul(0.375F);
            Vec3 offset = Vec3.m_82539_(pos).m_82549_(new Vec3(dir));
            // A ray from 1.25 above offset down to offset, hitting block collision shapes and no
            // fluids, finds the spawn point.
            BlockHitResult hit = serverLevel.m_45547_(new ClipContext(offset.m_82520_(0, 1.25f, 0), offset, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));

            // A true m_82436_ stops placement with the blocked message and CONSUME.
            if (hit.m_82436_()) {
                serverPlayer.m_5661_(Components.literal("Cannot place periscope here, Position is blocked!"), true);
                return InteractionResult.CONSUME;
            }

            PeriscopeEntity.spawnArc(serverLevel, hit.m_82450_(), side.m_122435_());

            // The stack gets m_41774_(1) only when m_7500_ is false for the player; SUCCESS is
            // returned either way.
            if (!ctx.m_43723_().m_7500_()) {
                ctx.m_43722_().m_41774_(1);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.SUCCESS;
    }
}
