/*
 * An item that places a GunMountEntity where the player clicked. Its yaw comes from the player's
 * horizontal look, measured in the ship's own frame when the clicked block is on a Valkyrien Skies
 * ship. The position is the hit point with x and z snapped to half blocks. One item is used up
 * when m_7500_ is false for the player.
 */
package edn.stratodonut.tallyho.item;

import edn.stratodonut.tallyho.entity.GunMountEntity;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

public class GunMountItem extends Item {
    public GunMountItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    @Nonnull
    public InteractionResult m_6225_(UseOnContext ctx) {
        final Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // The client only returns CONSUME; spawning is left to the server.
        if (level.f_46443_) return InteractionResult.CONSUME;

        if (level instanceof ServerLevel serverLevel && ctx.m_43723_() instanceof ServerPlayer serverPlayer) {
            final Ship ship = VSGameUtilsKt.getShipManagingPos(level, pos);
            Vector3d lookInShip = VectorConversionsMCKt.toJOML(serverPlayer.m_20154_());
            // On a ship the world look vector is turned into ship space, so the mount's facing
            // follows the ship's axes rather than the world's.
            if (ship != null) {
                lookInShip = ship.getWorldToShip().transformDirection(lookInShip);
            }
            // Passing 0 as y makes m_122366_ pick a Direction from the x and z parts only, so
            // looking steeply down still gives a horizontal facing.
            final Direction facing = Direction.m_122366_(lookInShip.x, 0, lookInShip.z);
            Vec3 offset = gridify(ctx.m_43720_());
            GunMountEntity.spawn(serverLevel, offset, facing.m_122435_());
            // Both paths return SUCCESS; the stack shrinks by one only when m_7500_ is false.
            if (!ctx.m_43723_().m_7500_()) {
                ctx.m_43722_().m_41774_(1);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Rounds x and z to the nearest half block and leaves y alone; e.g. (3.2, 64.7, -1.8) gives
     * (3.0, 64.7, -2.0), and 3.25 gives 3.5 because Math.round rounds halves up.
     */
    public static Vec3 gridify(Vec3 original) {
        return new Vec3(Math.round(original.f_82479_ * 2d) / 2d, original.f_82480_ , Math.round(original.f_82481_ * 2d) / 2d);
    }
}
