/*
 * Binds a held item to a targeting pod entity and lets the player look through it. Using an
 * unbound stack on a block, on the server, spawns a TargetingPodEntity below and beside the
 * clicked block and writes its UUID into the stack's tag under "SelectedRemote". Once that key
 * exists, block use is routed to m_7203_, which either clears the binding when m_6144_ holds for
 * the player or looks up the entity by UUID and calls startViewing. The tooltip reads the same key
 * for its bound or unbound text.
 */
package edn.stratodonut.tallyho.camera.item;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.foundation.utility.Components;

import edn.stratodonut.tallyho.camera.entity.CameraEntity2;
import edn.stratodonut.tallyho.camera.entity.TargetingPodEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3d;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

public class TargetPodRemote extends Item {
    public TargetPodRemote(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The tag may be missing, so it is null-checked before the key test.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128403_("SelectedRemote")) {

            // A UUID string is always 36 characters, so substring(0, 5) is in range; a UUID
            // starting "1b4e28ba-" shows as "1b4e2".
            UUID cameraId = tag.m_128342_("SelectedRemote");

            tooltip.add(Components.translatable("railways.whistle.tool.bound").m_130940_(ChatFormatting.DARK_GREEN));
            tooltip.add(Components.translatable(
                    "railways.whistle.tool.conductor_id",
                    cameraId.toString().substring(0, 5)
            ));
            tooltip.add(Components.translatable("railways.remote_lens.tool.bound_usage"));
        } else {
            tooltip.add(Components.translatable("railways.remote_lens.tool.not_bound").m_130940_(ChatFormatting.DARK_RED));
        }
    }


    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {

        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        ItemStack stack = ctx.m_43722_();

        // A bound stack is never rebound by block use: the call goes to m_7203_ and its m_19089_
        // result is returned. This runs before the f_46443_ check, so with that flag set m_7203_
        // returns m_19090_ from its last line.
        if (stack.m_41782_() && stack.m_41784_().m_128403_("SelectedRemote"))
            return m_7203_(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_()).m_19089_();

        if (level.f_46443_) {
            return InteractionResult.CONSUME;
        }

        if (level instanceof ServerLevel serverLevel && ctx.m_43723_() instanceof ServerPlayer serverPlayer) {
            // On a ship the look vector is moved into ship coordinates so facing is relative to
            // the ship.
            Ship ship = VSGameUtilsKt.getShipManagingPos(level, pos);
            Vector3d lookInShip = VectorConversionsMCKt.toJOML(serverPlayer.m_20154_());
            if (ship != null) {
                lookInShip = ship.getWorldToShip().transformDirection(lookInShip);
            }
            // The horizontal look, with y passed as 0, picks a Direction, and m_122424_ flips it,
            // so the pod faces back against the player's look.
            Direction facing = Direction.m_122366_(lookInShip.x, 0, lookInShip.z).m_122424_();

            // The spawn position is pos moved by m_121945_ with Direction.DOWN, then by m_121945_
            // with facing, so the pod sits one step down and one step along facing from the
            // clicked block.
            CameraEntity2 cameraEntity = TargetingPodEntity.spawn(serverLevel, pos.m_121945_(Direction.DOWN).m_121945_(facing), facing.m_122435_());

            // Assign this camera to the stack
            CompoundTag nbt = stack.m_41784_();
            // The UUID is stored, the tag set back on the stack, and the stack put into the used
            // hand with m_21008_, so m_7203_ can later find the pod through m_8791_.
            nbt.m_128362_("SelectedRemote", cameraEntity.m_20148_());
            stack.m_41751_(nbt);
            serverPlayer.m_21008_(ctx.m_43724_(), stack);

            serverPlayer.m_5661_(Components.translatable("railways.remote_lens.set"), true);

            // Bell sound
            AllSoundEvents.PECULIAR_BELL_USE.play(
                    serverPlayer.m_9236_(),
                    null,
                    cameraEntity.m_20185_(),
                    cameraEntity.m_20186_(),
                    cameraEntity.m_20189_(),
                    0.5F,
                    1.1F
            );

            // SUCCESS is returned after spawning; the stack is not reduced.
            return InteractionResult.SUCCESS;
        }
        // Reached only when the level is not a ServerLevel or the player not a ServerPlayer; the
        // parent method decides.
        return super.m_6225_(ctx);
    }

    /**
     * Resolves a bound stack. With no "SelectedRemote" key it returns m_19100_; on a level that is
     * not a ServerLevel it returns m_19090_ and changes nothing.
     */
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);

        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {

            CompoundTag stackTag = stack.m_41783_();
            if (stackTag != null && stackTag.m_128403_("SelectedRemote")) {

                UUID cameraId = stackTag.m_128342_("SelectedRemote");

                // With m_6144_ true the key is removed instead of viewing; the pod entity is left
                // as is, and the click sound and clear message confirm it.
                if (player.m_6144_()) {
                    stack.m_41749_("SelectedRemote");

                    AllSoundEvents.CONTROLLER_CLICK.play(
                            level,
                            null,
                            player.m_20183_(),
                            0.5F,
                            1.1F
                    );
                    player.m_5661_(Components.translatable("railways.remote_lens.clear"), true);
                    return InteractionResultHolder.m_19090_(stack);
                }

                // If no CameraEntity2 with that UUID is found in this ServerLevel, the player is
                // told there is no connection and m_19100_ is returned; otherwise startViewing's
                // boolean picks m_19090_ or m_19100_.
                Entity entity = serverLevel.m_8791_(cameraId);
                if (entity instanceof CameraEntity2 camera) {
                    return camera.startViewing(serverPlayer) ? InteractionResultHolder.m_19090_(stack) : InteractionResultHolder.m_19100_(stack);
                } else {
                    player.m_5661_(Components.literal("No connection to camera!"), true);
                    return InteractionResultHolder.m_19100_(stack);
                }
            } else return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
