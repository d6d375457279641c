/*
 * An item that places a CoaxMachineGunEntity. When used on a block on the server, it counts how
 * far non-air blocks run back from the clicked face. It then spawns the gun one block out in front
 * of that face, turned toward the face, with the count as its barrel length. One item is used up
 * when m_7500_ is false for the player.
 */
package edn.stratodonut.tallyho.item;

import edn.stratodonut.tallyho.camera.entity.CoaxMachineGunEntity;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CoaxMGItem extends Item {
    public CoaxMGItem(Properties pProperties) {
        super(pProperties);
    }

    // the barrel walk stops here, so a click on solid ground does not walk on through it
    private static final int MAX_OFFSET = 32;

    @Override
    @Nonnull
    public InteractionResult m_6225_(UseOnContext ctx) {
        final Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // The client only returns CONSUME; spawning is left to the server.
        if (level.f_46443_) return InteractionResult.CONSUME;

        if (level instanceof ServerLevel serverLevel && ctx.m_43723_() instanceof ServerPlayer) {
            // Find the length of the barrel
            BlockState blockState = level.m_8055_(pos);
            Direction face = ctx.m_43719_();
            // Starts at 2 and grows by one per step back; e.g. if m_60795_ is false for the
            // clicked block and the two behind it and true for the next, offset ends at 5, and it
            // never passes MAX_OFFSET.
            int offset = 2;
            while (!blockState.m_60795_() && offset < MAX_OFFSET) {
                pos = pos.m_121945_(face.m_122424_());
                blockState = serverLevel.m_8055_(pos);
                offset++;
            }

            // Spawns one block out from the clicked face, with the yaw from m_122435_ of the
            // face's opposite direction.
            CoaxMachineGunEntity.spawn(serverLevel, ctx.m_8083_().m_121945_(face), face.m_122424_().m_122435_(), offset);
            // Both paths return SUCCESS; the only difference is shrinking the stack by one when
            // m_7500_ is false.
            if (!ctx.m_43723_().m_7500_()) {
                ctx.m_43722_().m_41774_(1);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.SUCCESS;
    }
}
