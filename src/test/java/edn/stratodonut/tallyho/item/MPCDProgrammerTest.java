/*
 * Checks that the MPCD programmer, used on a ship's block, binds to that ship and names it in its
 * tooltip. The SMS launch key then fires a missile mounted on that ship, but only once the player
 * sits aboard. The ship is registered on both the server and the client level because the use and
 * the tooltip run against the client player and level. launchKey stands in for one press of the
 * key through the input event, and it releases the key even if posting throws.
 */
package edn.stratodonut.tallyho.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.AllItems;
import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.camera.entity.FlexibleSeatEntity;
import edn.stratodonut.tallyho.entity.MountedMissileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.valkyrienskies.core.impl.game.ships.ShipObject;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

class MPCDProgrammerTest {
    @Test
    void programmerBindsTheShipAndSmsLaunchFiresItsStore() {
        Launcher l = Launcher.start();
        BlockPos deck = new BlockPos(5, 70, 5), rail = deck.m_7494_();
        // Ship 7, named frigate-7, owns the deck and the rail above it; the tooltip check expects
        // this name.
        ShipObject ship = new ShipObject(7, "frigate-7");
        ship.blocks.add(deck);
        ship.blocks.add(rail);
        VSGameUtilsKt.addShip(l.level, ship);
        // The ship is also added to the client level, since the programmer is used and its tooltip
        // built on the client side.
        VSGameUtilsKt.addShip(l.client.f_91073_, ship);
        MountedMissileEntity missile = new MountedMissileEntity(AllEntities.MISSILE_ENTITY.get(), l.level, "atgm", AllItems.BEARING_JACK.get());
        l.level.m_7967_(missile);
        // The missile sits on the rail block, which belongs to the ship; one tick lets it settle
        // before the programmer is used.
        FlexibleSeatEntity.sitDown(l.level, rail, missile);
        l.tick(1);

        ItemStack stack = new ItemStack(AllItems.MPCD_PROGRAMMER_ITEM.get());
        l.client.f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The hit is at the centre of the deck, a block that belongs to the ship.
        stack.m_41720_().m_6225_(new UseOnContext(l.client.f_91074_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(deck), Direction.UP, deck, false)));
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, l.client.f_91073_, tooltip, TooltipFlag.f_256752_);
        assertTrue(tooltip.stream().anyMatch(c -> c.getString().equals("Set-up on frigate-7")), tooltip.toString());

        launchKey();
        // The player is not yet seated on the ship, so the launch is refused and the missile stays
        // mounted.
        assertTrue(missile.m_20159_()); // not aboard the ship: refused
        // The seat is placed on the deck, so sitting on it counts as being aboard.
        SeatEntity seat = new SeatEntity(l.level, deck);
        l.level.m_7967_(seat);
        l.player.m_20329_(seat);
        launchKey();
        assertFalse(missile.m_20159_());
        l.tick(3);
        // Three ticks after the accepted launch, the vector read here must be longer than 0.5.
        assertTrue(missile.m_20184_().m_82553_() > 0.5);
    }

    static void launchKey() {
        // The key is held only while the event is posted, and finally releases it even if a
        // handler throws.
        KeyBinds.KEY_SMS_LAUNCH.m_7249_(true);
        try {
            MinecraftForge.EVENT_BUS.post(new InputEvent.Key(0, InputConstants.PRESS));
        } finally {
            KeyBinds.KEY_SMS_LAUNCH.m_7249_(false);
        }
    }
}
