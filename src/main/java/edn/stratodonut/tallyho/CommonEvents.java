/*
 * Server-side game event handlers, found by Forge through the subscriber annotation. They send
 * game-rule values to each player as that player joins, and run the capture-point scoring and
 * radiation tracking at the end of each server level tick. They cancel block breaking while the
 * player rides a gun mount. On each detonation they send a suppression strength to nearby players,
 * and they set off a further explosion at each affected block that holds fuel.
 */
package edn.stratodonut.tallyho;

import com.jesz.createdieselgenerators.config.ConfigRegistry;
import com.jesz.createdieselgenerators.other.FuelTypeManager;

import edn.stratodonut.tallyho.entity.GunMountEntity;
import edn.stratodonut.tallyho.missile.tracker.RadEmissionTracker;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.ExplosionSuppressPacket;
import edn.stratodonut.tallyho.network.LimitF5Packet;
import edn.stratodonut.tallyho.network.MovementAffectAimPacket;
import edn.stratodonut.tallyho.network.ProneClipGamerulePacket;
import edn.stratodonut.tallyho.objectives.CapturePointUtil;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

@Mod.EventBusSubscriber(modid = "tallyho")
public class CommonEvents {
    /**
     * Each of the three packets carries the boolean value of one game rule from the player's
     * current level, and goes only to the joining player.
     */
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(() -> player),
                    new LimitF5Packet(player.m_9236_().m_46469_().m_46170_(AllGameRules.RULE_LIMITF5).m_46223_()));
            CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(() -> player),
                    new MovementAffectAimPacket(player.m_9236_().m_46469_().m_46170_(AllGameRules.RULE_MOVE_AFFECTS_AIM).m_46223_()));
            CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(() -> player),
                    new ProneClipGamerulePacket(player.m_9236_().m_46469_().m_46170_(AllGameRules.RULE_PRONE_CLIPPING).m_46223_()));
        }
    }

    @SubscribeEvent
    public static void onTickEnd(TickEvent.LevelTickEvent event) {
        // The same tick event fires on both sides and in both phases, so only the server's end
        // phase goes on to the scoring and tracking work.
        if (event.side != LogicalSide.SERVER) return;
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level instanceof ServerLevel serverLevel){
            CapturePointUtil.updateTotalScores(serverLevel);
            CapturePointUtil.updateCaptureStatusTitle(serverLevel.m_7654_());
            RadEmissionTracker.tick(event.level);
        }
    }

    @SubscribeEvent
    public static void onPlayerBreakBlock(BlockEvent.BreakEvent event){
        // Breaking is cancelled only when the player's vehicle is a gun mount; other vehicles, and
        // no vehicle at all, leave the event alone.
        if (event.getPlayer().m_20202_() instanceof GunMountEntity){
            event.setCanceled(true);
        }
    }

    // Explosions suppress the players near them, more the bigger and the closer
    @SubscribeEvent
    public static void onExplosionSuppress(ExplosionEvent.Detonate event) {
        // The strength is worked out on the server only; clients learn it from the packet.
        if (event.getLevel().f_46443_) return;
        Vec3 pos = event.getExplosion().getPosition();
        float size = event.getExplosion().f_46017_;
        for (Player p : event.getLevel().m_6907_()) {
            // The distance is clamped to at least 0.5 so that size / distance stays bounded. For
            // example, a size 4 explosion sends 4 / 2 = 2.0 to a player 2 blocks away, and 4 / 0.5
            // = 8.0 to one standing at its centre.
            float distance = Math.max((float) p.m_20182_().m_82554_(pos), 0.5f);
            // Creative-mode players are skipped, and so is anyone at size * 4 or more; for size 4
            // that cutoff is 16 blocks.
            if (!p.m_7500_() && distance < size * 4)
                CreateTypePacketHandler.getChannel().send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) p), new ExplosionSuppressPacket(size / distance));
        }
    }

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        Level level = event.getLevel();
        // Does nothing when the combustibles config option is off, and does nothing on the client.
        if (!ConfigRegistry.COMBUSTIBLES_BLOW_UP.get() || level.f_46443_) return;
        for (BlockPos pos : event.getAffectedBlocks()) {
            if (!level.m_46739_(pos)) continue;
            // When a ship manages the block, the block centre is moved from ship space into world
            // space, so the new explosion happens where the block is actually seen.
            Vec3 explosion_pos = Optional.ofNullable(VSGameUtilsKt.getShipManagingPos(level, pos))
                    .map(it -> VectorConversionsMCKt.toMinecraft(it.getShipToWorld().transformPosition(VectorConversionsMCKt.toJOML(Vec3.m_82512_(pos)))))
                    .orElse(Vec3.m_82512_(pos));
            FluidState fluidState = level.m_6425_(pos);
            BlockEntity be = level.m_7702_(pos);
            Optional<Fluid> fluid = Optional.empty();
            // The fluid in the block itself is used if it counts as fuel. Otherwise the block
            // entity's fluid handler is asked for the fluid in tank 0. The filter below checks the
            // chosen fluid again, so a non-fuel tank fluid does nothing.
            if (FuelTypeManager.getGeneratedSpeed(fluidState.m_76152_()) != 0) {
                fluid = Optional.of(fluidState.m_76152_());
            } else if (be != null) {
                fluid = be.getCapability(ForgeCapabilities.FLUID_HANDLER).map(it -> it.getFluidInTank(0).getFluid());
            }
            fluid.filter(f -> FuelTypeManager.getGeneratedSpeed(f) != 0)
                    .ifPresent(_f -> {
                        // The block is set to air before the explosion. When that explosion
                        // reaches this position again, it finds no fluid and no block entity, so
                        // the same block cannot fire twice.
                        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                        level.m_254877_(null, null, null, explosion_pos.m_7096_(), explosion_pos.m_7098_(), explosion_pos.m_7094_(), 8f, true, Level.ExplosionInteraction.BLOCK);

                    });
        }
    }
}
