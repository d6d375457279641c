/*
 * Server-side bookkeeping for capture points, kept in scoreboard objectives and custom boss bars,
 * with a static map from point name to its server, bar and last score. Callers push each point's
 * score and occupation through updateCapturePoint, which reuses or creates the bar and refreshes
 * its progress, colour and title. updateTotalScores counts fully held points from that map, and
 * updateCaptureStatusTitle sends ticket totals to every player. Objectives are created by
 * objective on first use.
 */
package edn.stratodonut.tallyho.objectives;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

// Capture points: progress per point name in objective "capture" (+ toward the marshal's opponents, - toward its team),
// tickets per team name in objective "tickets", captured point counts per side in objective "captured".
public class CapturePointUtil {
    /**
     * A point counts as fully held at +600 for attackers or -600 for defenders, and bar progress
     * is |score|/600 capped at 1.
     */
    public static final int CAP = 600;
    /**
     * The map is static, so updateCapturePoint rebuilds a point's bar when the stored server
     * differs from the caller's.
     */
    private static final Map<String, CapturePoint> POINTS = new HashMap<>();
    private static int lastTitleTick = -1;

    private static Objective objective(Scoreboard board, String name) {
        Objective o = board.m_83477_(name);
        // Returns the objective of that name if it exists, or else creates it with
        // ObjectiveCriteria.f_83588_ and the name as its display text.
        return o != null ? o : board.m_83436_(name, ObjectiveCriteria.f_83588_, Component.m_237113_(name), ObjectiveCriteria.RenderType.INTEGER);
    }

    public static Score getCaptureScore(ServerLevel level, String name) {
        Scoreboard board = level.m_6188_();
        return board.m_83471_(name, objective(board, "capture"));
    }

    public static void changeTicketScore(ServerLevel level, Team team, boolean ownTeam, int delta) {
        Scoreboard board = level.m_6188_();
        for (PlayerTeam t : board.m_83491_()) {
            // With ownTeam true only the given team's tickets change; with false every other
            // team's do, so with three teams two scores move by delta.
            if (t.equals(team) == ownTeam) board.m_83471_(t.m_5758_(), objective(board, "tickets")).m_83393_(delta);
        }
    }

    public static void updateTotalScores(ServerLevel level) {
        int attackers = 0, defenders = 0;
        for (CapturePoint p : POINTS.values()) {
            // A score of exactly ±CAP counts, and scores in between count for neither side.
            if (p.score >= CAP) attackers++;
            if (p.score <= -CAP) defenders++;
        }
        Scoreboard board = level.m_6188_();
        board.m_83471_("attackers", objective(board, "captured")).m_83402_(attackers);
        board.m_83471_("defenders", objective(board, "captured")).m_83402_(defenders);
    }

    // once a tick, however many levels call it
    public static void updateCaptureStatusTitle(MinecraftServer server) {
        // The m_129921_ counter drops repeat calls made in the same tick, and nothing is shown
        // until at least one point is stored.
        if (server.m_129921_() == lastTitleTick || POINTS.isEmpty()) return;
        lastTitleTick = server.m_129921_();
        Scoreboard board = server.m_129896_();
        StringBuilder s = new StringBuilder();
        for (PlayerTeam t : board.m_83491_()) {
            // Builds text such as "red: 120 | blue: 95", one entry per team with its ticket score,
            // and passes it to each listed player with true as the second argument.
            s.append(s.length() > 0 ? " | " : "").append(t.m_5758_()).append(": ").append(board.m_83471_(t.m_5758_(), objective(board, "tickets")).m_83400_());
        }
        for (ServerPlayer p : server.m_6846_().m_11314_()) p.m_5661_(Component.m_237113_(s.toString()), true);
    }

    public static CustomBossEvent updateCapturePoint(MinecraftServer server, String name, int score, CapturePoint.Occupation occ, boolean locked) {
        CapturePoint point = POINTS.get(name);
        CustomBossEvent bar;
        // A bar is looked up or created only for a new point or a changed server. The id
        // lowercases the name and replaces characters outside a-z, 0-9, '/', '.', '_' and '-' with
        // '_', so "Point A" becomes capture/point_a.
        if (point == null || point.server != server) {
            ResourceLocation id = new ResourceLocation("tallyho", "capture/" + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9/._-]", "_"));
            bar = server.m_129901_().m_136297_(id);
            if (bar == null) bar = server.m_129901_().m_136292_(id, Component.m_237113_(name));
        } else bar = point.bar;
        boolean contested = occ.attackers() > 0 && occ.defenders() > 0;
        bar.m_142711_(Math.min(Math.abs(score), CAP) / (float) CAP);
        // Locked overrides contested, and contested overrides side. A positive score is red; zero
        // or negative is blue. For example, an uncontested score of 300 gives a red bar at 0.5.
        bar.m_6451_(locked ? BossEvent.BossBarColor.WHITE : contested ? BossEvent.BossBarColor.YELLOW
                : score > 0 ? BossEvent.BossBarColor.RED : BossEvent.BossBarColor.BLUE);
        bar.m_6456_(Component.m_237113_(name + (locked ? " (locked)" : contested ? " (contested)" : "")));
        // A new record replaces the old one on each call, which keeps the score current for
        // updateTotalScores.
        POINTS.put(name, new CapturePoint(server, bar, score));
        return bar;
    }

    public static void removeCapturePoint(String name) {
        // Removing from the map first makes a repeat call a no-op. m_7706_ is then called on the
        // bar, and the bar is removed from its server's m_129901_ list.
        CapturePoint point = POINTS.remove(name);
        if (point != null) {
            point.bar.m_7706_();
            point.server.m_129901_().m_136302_(point.bar);
        }
    }

    public record CapturePoint(MinecraftServer server, CustomBossEvent bar, int score) {
        // attackers = players near the point not on its marshal's team, defenders = players on it
        public record Occupation(int attackers, int defenders) {
            public static final Occupation EMPTY = new Occupation(0, 0);

            public Occupation sum(Occupation o) {
                return new Occupation(attackers + o.attackers, defenders + o.defenders);
            }

            // a contested point does not move
            public int delta() {
                // Attackers 3 and defenders 0 give +3, 0 and 2 give -2, and 1 and 1 give 0.
                return attackers > 0 && defenders > 0 ? 0 : attackers - defenders;
            }
        }
    }
}
