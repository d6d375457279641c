/*
 * A client-side item that works on a block belonging to a Valkyrien Skies ship. It runs
 * ShipStoresManagement.init for that ship and, when m_20310_(2) is true for the player,
 * ShipRadarManagement.init as well. It then shows a message and plays a bell sound. The tooltip
 * shows the value of ShipStoresManagement.getWSlug().
 */
package edn.stratodonut.tallyho.item;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.foundation.utility.Components;

import edn.stratodonut.tallyho.missile.ShipRadarManagement;
import edn.stratodonut.tallyho.missile.ShipStoresManagement;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

public class MPCDProgrammerItem extends Item {
    public MPCDProgrammerItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        final Level level = ctx.m_43725_();
        final BlockPos pos = ctx.m_8083_();
        // All work happens on the client; on the server this method only returns CONSUME.
        if (level.f_46443_ && level instanceof ClientLevel clientLevel) {
            Ship s = VSGameUtilsKt.getShipManagingPos(level, pos);
            // A block not on a ship, or a use without a player, ends here with no message or
            // sound.
            if (s == null || ctx.m_43723_() == null)
                return InteractionResult.CONSUME;
            ShipStoresManagement.init(clientLevel, s);
            Player p = ctx.m_43723_();
            // Without m_20310_(2) only the stores are set up again, and the radar is left as it
            // was.
            if (p.m_20310_(2))
                ShipRadarManagement.init(clientLevel, s);
            p.m_5661_(Components.literal("Weapon Manager Reprogrammed"), true);
            AllSoundEvents.PECULIAR_BELL_USE.play(p.m_9236_(), null, p.m_20185_(), p.m_20186_(), p.m_20189_(), 0.5f, 1.1f);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // getWSlug is read each time the tooltip is built, so the line follows its current value.
        pTooltipComponents.add(Components.literal(String.format("Set-up on %s", ShipStoresManagement.getWSlug())));
    }
}
