/*
 * Checks how near-miss and explosion packets sent on the mod's channel raise the client tracker's
 * suppression level, where near misses stop at a cap and explosions add past it. A second test
 * sets off explosions in the level and checks that only the one close to the player raises it.
 * Both tests reset the level on the one tracker that SuppressionTracker.get() returns, because a
 * value left by another test would carry over.
 */
package edn.stratodonut.tallyho.client;

import static org.junit.jupiter.api.Assertions.*;

import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.ExplosionSuppressPacket;
import edn.stratodonut.tallyho.network.SuppressionPacket;
import net.minecraft.world.level.Level;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class SuppressionTest {
    @Test
    void suppressionPacketsRaiseTheClientsLevel() {
        Launcher l = Launcher.start();
        SuppressionTracker tracker = SuppressionTracker.get();
        // The tracker from get() is shared, so its level is reset before each test; a leftover
        // value would break every assertion below.
        tracker.level = 0;
        PacketDistributor.PacketTarget target = PacketDistributor.PLAYER.with(() -> l.player);
        CreateTypePacketHandler.getChannel().send(target, new SuppressionPacket(0.4f));
        assertEquals(0.4f, tracker.level, 1e-6);
        // 0.4 plus 5 would be 5.4, but the near-miss path holds the level at 1.
        CreateTypePacketHandler.getChannel().send(target, new SuppressionPacket(5f));
        assertEquals(1f, tracker.level, 1e-6); // near misses stop at the cap
        // From the cap of 1, an explosion of 2 adds its full amount, giving 3.
        CreateTypePacketHandler.getChannel().send(target, new ExplosionSuppressPacket(2f));
        assertEquals(3f, tracker.level, 1e-6); // explosions go past it
        // At 3, already above the cap of 1, a near miss of 0.5 adds nothing.
        CreateTypePacketHandler.getChannel().send(target, new SuppressionPacket(0.5f));
        assertEquals(3f, tracker.level, 1e-6);
    }

    @Test
    void explosionsSuppressThePlayersNearThem() {
        Launcher l = Launcher.start();
        SuppressionTracker tracker = SuppressionTracker.get();
        tracker.level = 0;
        l.player.m_6034_(0, 64, 0);
        l.level.m_255391_(null, 40, 64, 0, 4f, Level.ExplosionInteraction.NONE); // ten radii away
        assertEquals(0f, tracker.level, 1e-6);
        // At x 2, half a radius of 4 from the player's x of 0, the explosion raises the level from
        // 0 to 2.
        l.level.m_255391_(null, 2, 64, 0, 4f, Level.ExplosionInteraction.NONE);
        assertEquals(2f, tracker.level, 1e-6);
    }
}
