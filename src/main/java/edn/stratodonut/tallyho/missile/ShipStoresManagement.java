/*
 * Client-side key handling that steps a focus index through the missiles riding one ship and asks
 * the server to fire the focused one. init stores the level and ship and resets the index. Each
 * press of a stores key then rebuilds the list, updates the index, sends an SMSLaunchPacket when
 * launching and reports the choice to the player.
 */
package edn.stratodonut.tallyho.missile;

import com.simibubi.create.foundation.utility.Components;

import edn.stratodonut.tallyho.KeyBinds;
import edn.stratodonut.tallyho.entity.MountedMissileEntity;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.SMSLaunchPacket;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.InputEvent;

import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

/**
 * Stores management: the missiles mounted on the ship the MPCD programmer was used on. SMS focus steps through them,
 * SMS launch fires the one in focus.
 */
public class ShipStoresManagement {
    @Nullable
    private static ClientLevel level;
    @Nullable
    private static Ship ship;
    private static int station = 0;

    public static void init(ClientLevel level, Ship ship) {
        ShipStoresManagement.level = level;
        ShipStoresManagement.ship = ship;
        station = 0;
    }

    public static String getWSlug() {
        return ship == null ? "none" : ship.getSlug();
    }

    public static void onKeyPressed(InputEvent.Key event, byte keyMap) {
        Minecraft mc = Minecraft.m_91087_();
        // Ignored before init, or once the client's level is no longer the one init stored.
        if (ship == null || level != mc.f_91073_ || mc.f_91074_ == null) return;
        boolean focus = KeyBinds.KEY_SMS_FOCUS.m_90857_(), launch = KeyBinds.KEY_SMS_LAUNCH.m_90857_();
        if (!focus && !launch) return;

        List<MountedMissileEntity> stores = level.m_45976_(MountedMissileEntity.class, mc.f_91074_.m_20191_().m_82400_(128)).stream()
                .filter(m -> m.m_20159_() && VSGameUtilsKt.getShipMountedTo(m) == ship).sorted(Comparator.comparingInt(Entity::m_19879_)).toList();
        if (stores.isEmpty()) {
            mc.f_91074_.m_5661_(Components.literal("No stores"), true);
            return;
        }
        // With both keys held, focus advances first and the launch fires the newly focused store.
        if (focus) station++;
        // With 3 stores, station 2 plus focus gives 3 % 3 = 0. If the list has shrunk to 2 since
        // the last press, a launch alone also lands on 0, so the index never runs past the list.
        station %= stores.size();
        MountedMissileEntity m = stores.get(station);
        if (launch) CreateTypePacketHandler.getChannel().sendToServer(new SMSLaunchPacket(m.m_19879_()));
        mc.f_91074_.m_5661_(Components.literal(String.format("%s %d/%d: %s", launch ? "Launch" : "Station", station + 1, stores.size(), m.getMissileId())), true);
    }
}
