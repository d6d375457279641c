/*
 * Runs a capture point as an entity. On the server side, each call to m_8119_ takes the entity's
 * Team and the string from m_7770_ as the point's name. It sums nearby players into an Occupation
 * and moves the capture Score that CapturePointUtil holds for that name toward either cap. A point
 * held at the cap may drain a ticket score, and the result goes to a CustomBossEvent shown to
 * nearby players. m_142687_ asks CapturePointUtil to drop the point by the same name, so the name
 * is what ties this entity to its score and bar; m_7378_ and m_7380_ do nothing with their
 * CompoundTag.
 */
package edn.stratodonut.tallyho.entity;

import edn.stratodonut.tallyho.objectives.CapturePointUtil;

import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Team;
import net.minecraftforge.network.NetworkHooks;

import rbasamoyai.ritchiesprojectilelib.RitchiesProjectileLib;

public class ObjectiveMarshalEntity extends Entity {
    public ObjectiveMarshalEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        final Team team = this.m_5647_();
        // Both a team and a name are needed; without either, nothing happens on this call, and the
        // chunk is not queued for force loading either.
        if (team != null && this.m_7770_() != null) {
            String name = this.m_7770_().getString();
            // A name containing a space is refused: the entity removes itself, and through the
            // override below that also removes any capture point stored under that name.
            if (name.contains(" ")) {
                this.m_142687_(RemovalReason.KILLED);
                return;
            }
            // check for nearby players and check their scoreboard
            if (!this.m_9236_().f_46443_ && m_9236_().m_7654_() != null) {
                ServerLevel level = (ServerLevel) this.m_9236_();
                MinecraftServer server = m_9236_().m_7654_();
                // todo: Abstract that
                final ChunkPos cpos = this.m_146902_(); // todo: This calculation can be done once
                // Asks RitchiesProjectileLib to force-load the chunk holding the entity on each
                // call while m_213877_ is false.
                if (!this.m_213877_()) {
                    RitchiesProjectileLib.queueForceLoad(level, cpos.f_45578_, cpos.f_45579_);
                }

                // Players whose offset from this entity has an m_165924_ length under 64; this one
                // list both feeds the occupation and receives the boss bar.
                List<ServerPlayer> players = level.m_8795_(e ->
                    e.m_20182_().m_82546_(m_20182_()).m_165924_() < 64
                );
                // Each counted player adds 1, or 3 when closer than 16, to the second field of an
                // Occupation if on the entity's team, else to the first; e.g. a teammate at 10 and
                // two others at 20 and 40 sum to Occupation(2, 3). With nobody counted the
                // Optional is empty.
                Optional<CapturePointUtil.CapturePoint.Occupation> occupation = players.stream().
                    filter(e -> !e.m_5833_() && !e.m_7500_() && e.m_5647_() != null)
                    .map(e -> {
                        double dist = e.m_20182_().m_82546_(this.m_20182_()).m_165924_();
                        int value = 1;
                        if (dist < 16) value = 3;
                        if (team.equals(e.m_5647_()))
                            return new CapturePointUtil.CapturePoint.Occupation(0, value);
                        return new CapturePointUtil.CapturePoint.Occupation(value, 0);
                    }).reduce(CapturePointUtil.CapturePoint.Occupation::sum);
                final Score score = CapturePointUtil.getCaptureScore(level, name);
                // The string "locked" in m_19880_ freezes both capture progress and ticket drain,
                // but the boss bar below is still updated.
                boolean locked = this.m_19880_().contains("locked");
                // todo: realm watchdog?
                if (!locked) {
                    if (occupation.isPresent()) {
                        // The new score is clamped to [-CAP, CAP]; e.g. score CAP-5 with delta 10
                        // ends at CAP, and a delta of 0 skips the write.
                        int delta = occupation.get().delta();
                        // Capture progress is capped at 600 either way
                        if (delta != 0)
                            score.m_83402_(Math.max(-CapturePointUtil.CAP, Math.min(CapturePointUtil.CAP, score.m_83400_() + delta)));
                    }
                    // todo: Configuration stuff
                    boolean noBleed = this.m_19880_().contains("noBleed");
                    int absProg = Math.abs(score.m_83400_());
                    // Only a score at the cap in either direction drains, once whenever f_19797_
                    // is a multiple of 200; the sign of the score picks which side
                    // changeTicketScore takes one from, and the "noBleed" tag turns this off.
                    if (!noBleed && absProg >= CapturePointUtil.CAP && f_19797_ % 200 == 0) {
                        CapturePointUtil.changeTicketScore(level, team, score.m_83400_() > 0, -1);
                    }
                    // todo: this could be fancier somehow, at least we are stable
                    // if realms = [0], just + the cap
                }
                // todo: don't create the bar for nobody, or make it nicer
                final CustomBossEvent bossbar = CapturePointUtil.updateCapturePoint(server, name, score.m_83400_(), occupation.orElse(CapturePointUtil.CapturePoint.Occupation.EMPTY), locked);
                bossbar.m_136268_(players);
            }
        }
    }

    @Override
    public void m_142687_(RemovalReason pReason) {
        super.m_142687_(pReason);
        // Only on a ServerLevel and with a name; this also covers the self-removal above for names
        // containing spaces.
        if (this.m_9236_() instanceof ServerLevel serverLevel && this.m_7770_() != null) {
            CapturePointUtil.removeCapturePoint(this.m_7770_().getString());
        }
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_7378_(CompoundTag pCompound) {

    }

    @Override
    public void m_7380_(CompoundTag pCompound) {

    }

    /**
     * Uses Forge's spawn packet so clients can create this custom entity type.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
