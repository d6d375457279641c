/*
 * Places a RemoteStationEntity where this item is used on a block, on the server only. The clicked
 * point from the context is checked with a short downward ray, the yaw comes from the player's
 * horizontal look (turned into ship space when the block is on a ship), and the ray's hit point is
 * snapped to the half-block grid by gridify before spawning.
 */
package edn.stratodonut.tallyho.camera.item;

import com.simibubi.create.foundation.utility.Components;

import edn.stratodonut.tallyho.camera.entity.RemoteStationEntity;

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

import org.joml.Vector3d;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

public class RemoteStationItem extends Item {
    public RemoteStationItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {

        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // With the level's f_46443_ flag set the method returns CONSUME and places nothing.
        if (level.f_46443_) {
            return InteractionResult.CONSUME;
        }

        if (level instanceof ServerLevel serverLevel && ctx.m_43723_() instanceof ServerPlayer serverPlayer) {

            // The ray starts from the context's m_43720_ point, not a block centre; it runs from
            // 1.25 above that point down to it, against block collision shapes and ignoring
            // fluids.
            Vec3 offset = ctx.m_43720_();
            BlockHitResult hit = serverLevel.m_45547_(new ClipContext(offset.m_82520_(0, 1.25f, 0), offset, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));

            // A true m_82436_ cancels placement with the blocked message and CONSUME.
            if (hit.m_82436_()) {
                serverPlayer.m_5661_(Components.literal("Cannot place turret here, Position is blocked!"), true);
                return InteractionResult.CONSUME;
            }

            Ship ship = VSGameUtilsKt.getShipManagingPos(level, pos);
            Vector3d lookInShip = VectorConversionsMCKt.toJOML(serverPlayer.m_20154_());
            if (ship != null) {
                lookInShip = ship.getWorldToShip().transformDirection(lookInShip);
            }
            // y is passed as 0, so only the horizontal part of the look, in ship space when on a
            // ship, chooses facing.
            Direction facing = Direction.m_122366_(lookInShip.x, 0, lookInShip.z);

            Vec3 offsetPos = hit.m_82450_();
            RemoteStationEntity.spawn(serverLevel, gridify(offsetPos), facing.m_122435_());
            // Unless m_7500_ holds for the player, m_41774_(1) is applied to the stack; SUCCESS is
            // returned on both paths.
            if (!ctx.m_43723_().m_7500_()) {
                ctx.m_43722_().m_41774_(1);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.SUCCESS;
    }

    // Snaps x and z to the nearest half block
    public static Vec3 gridify(Vec3 original) {
        // Math.round gives a long that is divided by 2.0: x = 3.3 gives round(6.6) = 7, so 3.5; x
        // = -0.25 gives round(-0.5) = 0, so 0.0, since ties round up; y passes through unchanged.
        return new Vec3(Math.round(original.f_82479_ * 2) / 2.0, original.f_82480_, Math.round(original.f_82481_ * 2) / 2.0);
    }
}
