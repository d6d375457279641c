/*
 * Follows one capture point named alpha through a match. Attackers near its marshal raise the
 * capture score up to 600, a boss bar shows that score as a fraction to the attacker, and a full
 * capture costs the defenders tickets. Tags on the marshal stop the ticket loss and lock the
 * point, a defender alone lowers the score, and removing the marshal removes its bar.
 */
package edn.stratodonut.tallyho.objectives;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import edn.stratodonut.tallyho.AllEntities;
import edn.stratodonut.tallyho.entity.ObjectiveMarshalEntity;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;

class CapturePointTest {
    @Test
    void playersNearAMarshalCaptureItAndBleedTickets() {
        Launcher l = Launcher.start();
        Scoreboard board = l.level.m_6188_();
        ObjectiveMarshalEntity marshal = AllEntities.MARSHAL_ENTITY.create(l.level);
        marshal.m_6034_(0, 64, 0);
        marshal.m_6593_(Component.m_237113_("alpha"));
        l.level.m_7967_(marshal);
        // The marshal is on team red, so red defends and the blue player attacks.
        board.m_6546_(marshal.m_6302_(), board.m_83492_("red"));
        board.m_6546_(l.player.m_6302_(), board.m_83492_("blue"));
        ServerPlayer red = new ServerPlayer(l.server, l.level, new GameProfile(UUID.randomUUID(), "Red"));
        board.m_6546_(red.m_6302_(), board.m_83492_("red"));
        // Red at 500 blocks is too far to count, and blue at 20 is within 64 but not within 16.
        red.m_6034_(500, 64, 0);
        l.level.m_7967_(red);
        l.player.m_6034_(20, 64, 0);

        l.tick(10); // an attacker within 64 blocks: +1 a tick
        int score = CapturePointUtil.getCaptureScore(l.level, "alpha").m_83400_();
        assertEquals(10, score);
        CustomBossEvent bar = l.server.m_129901_().m_136297_(new ResourceLocation("tallyho", "capture/alpha"));
        // The bar's progress is the score over 600, here 10/600.
        assertEquals(score / 600f, bar.m_142717_(), 1e-6);
        assertTrue(bar.m_8324_().contains(l.player));
        assertFalse(bar.m_8324_().contains(red));

        l.player.m_6034_(3, 64, 0);
        l.tick(440); // within 16 blocks, +3 a tick: 598 is capped at 600; the defenders lose a ticket at tick 400
        assertEquals(600, CapturePointUtil.getCaptureScore(l.level, "alpha").m_83400_());
        assertEquals(1f, bar.m_142717_(), 1e-6);
        // The defenders, red, are at -1 tickets while blue stays at 0.
        assertEquals(-1, board.m_83471_("red", board.m_83477_("tickets")).m_83400_());
        assertEquals(0, board.m_83471_("blue", board.m_83477_("tickets")).m_83400_());

        // With noBleed added, 200 more ticks at full capture cost red no further ticket.
        marshal.m_20049_("noBleed");
        l.tick(200);
        assertEquals(-1, board.m_83471_("red", board.m_83477_("tickets")).m_83400_());

        // locked: a defender alone near it moves nothing
        marshal.m_20049_("locked");
        l.player.m_6034_(500, 64, 500);
        red.m_6034_(0, 64, 3);
        l.tick(10);
        assertEquals(600, CapturePointUtil.getCaptureScore(l.level, "alpha").m_83400_());
        // With locked removed, red alone within 3 blocks lowers the score by 3 a tick: 600 minus
        // 30 over 10 ticks gives 570.
        marshal.m_20137_("locked");
        l.tick(10);
        assertEquals(570, CapturePointUtil.getCaptureScore(l.level, "alpha").m_83400_());

        // contested: no change
        l.player.m_6034_(3, 64, 0);
        l.tick(10);
        assertEquals(570, CapturePointUtil.getCaptureScore(l.level, "alpha").m_83400_());

        // Removing the marshal must remove the capture/alpha bar and empty its player list.
        marshal.m_146870_();
        assertNull(l.server.m_129901_().m_136297_(new ResourceLocation("tallyho", "capture/alpha")));
        assertTrue(bar.m_8324_().isEmpty());
    }
}
