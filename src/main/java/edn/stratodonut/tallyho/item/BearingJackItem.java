/*
 * An item that, used on a block whose block entity implements IJackableBearing, sets that
 * bearing's offset from where the click landed. The offset is snapped to a grid with a step of
 * 0.0625 (one sixteenth of a block) and passed along with the clicked face's axis. The tooltip
 * gets four extra lines of flavour text.
 */
package edn.stratodonut.tallyho.item;

import edn.stratodonut.tallyho.block.IJackableBearing;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BearingJackItem extends Item {
    public BearingJackItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        final Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        // Work happens only on a ServerLevel; on the client, or on a block without a jackable
        // bearing, nothing changes, yet CONSUME is still returned.
        if (level instanceof ServerLevel serverLevel && serverLevel.m_7702_(pContext.m_8083_()) instanceof IJackableBearing jackableBearing) {
            // Offset of the hit point from the point Vec3.m_82512_ gives for the clicked block.
            Vec3 offset = pContext.m_43720_().m_82546_(Vec3.m_82512_(pos));
            offset = MissileItem.gridify(offset, 0.0625f);
            // The axis of the clicked face goes with the offset, so the bearing receives both.
            jackableBearing.clockworkdev$setOffset(pContext.m_43719_().m_122434_(), offset);
        }
        return InteractionResult.CONSUME;
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The four literal lines are added after the default tooltip: three grey, the third with
        // an extra style flag, and one dark grey with another.
        super.m_7373_(stack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237113_("Owned by Casey").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
        pTooltipComponents.add(Component.m_237113_("If found, call me at:").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GRAY)));
        pTooltipComponents.add(Component.m_237113_("(555) - 0").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GRAY).m_131162_(true)));
        pTooltipComponents.add(Component.m_237113_("The rest of the sticker has torn off.").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY).m_131155_(true)));
    }
}
