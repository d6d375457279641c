/*
 * Client-side input handler, reached through one lazily created instance. On each client tick it
 * drives laser designation, either from the camera entity the player is mounted on or from a laser
 * designator item being used. A left-click press while holding a gravitron sends a request to the
 * server. A key press sends seat adjustments while seated, then packs the four function keys into
 * a byte mask. That mask goes to the mounted camera and to ship stores management.
 */
package edn.stratodonut.tallyho;

import com.mojang.blaze3d.platform.InputConstants;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import edn.stratodonut.tallyho.camera.CameraClientHandler;
import edn.stratodonut.tallyho.camera.entity.ILaserDesignator;
import edn.stratodonut.tallyho.item.LaserDesignatorItem;
import edn.stratodonut.tallyho.missile.ShipStoresManagement;
import edn.stratodonut.tallyho.network.CreateTypePacketHandler;
import edn.stratodonut.tallyho.network.DesignatePacket;
import edn.stratodonut.tallyho.network.GravitronStaticPacket;
import edn.stratodonut.tallyho.network.SeatAdjustPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;
import org.valkyrienskies.clockwork.ClockworkItems;

public class KeypressHandler {
    private static KeypressHandler instance;

    public static KeypressHandler get() {
        if(instance == null) instance = new KeypressHandler();
        return instance;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Works only in the end phase and only once a local player exists.
        if(event.phase == TickEvent.Phase.END && mc.f_91074_ != null) {
            Entity c = CameraClientHandler.getPlayerMountedOnCamera();
            ItemStack stack = mc.f_91074_.m_21211_();
            // The mounted camera takes precedence. While it is a designator, the item in use is
            // ignored even if it is a laser designator.
            if(c instanceof ILaserDesignator d) {
                // The key's held state is checked every tick, so a designate packet is sent on
                // each tick the key stays down.
                if(KeyBinds.KEY_DESIGNATE.m_90857_()) {
                    CreateTypePacketHandler.getChannel().sendToServer(new DesignatePacket());
                    d.designate();
                }
            } else if(stack.m_41720_() instanceof LaserDesignatorItem) {
                if(KeyBinds.KEY_DESIGNATE.m_90857_()) {
                    CreateTypePacketHandler.getChannel().sendToServer(new DesignatePacket());
                    LaserDesignatorItem.designate(stack, true);
                } else {
                    LaserDesignatorItem.designate(stack, false);
                }
            }
        }
    }

    @SubscribeEvent
    public void onMouse(InputEvent.MouseButton.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if(mc.f_91074_ != null && event.getAction() == InputConstants.PRESS) {
            if(event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                ItemStack stack = mc.f_91074_.m_21205_();
                boolean isCreative = stack.m_150930_(ClockworkItems.CREATIVE_GRAVITRON.get().m_5456_());
                boolean isGravitron = stack.m_150930_(ClockworkItems.GRAVITRON.get().m_5456_());
                // Only sent when the held gravitron's item is not on cooldown. The mouse event is
                // not cancelled, so the click still proceeds as normal.
                if((isGravitron || isCreative) && !mc.f_91074_.m_36335_().m_41519_(stack.m_41720_())) {
                    CreateTypePacketHandler.getChannel().sendToServer(new GravitronStaticPacket());
                }
            }
        }
    }

    @SubscribeEvent
    public void onKeyPressed(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if(mc.f_91074_ != null) {
            Player player = mc.f_91074_;
            // if we're pressing the key
            if(event.getAction() == InputConstants.PRESS) {
                Entity seat = player.m_20202_();
                if(seat instanceof SeatEntity) {
                    // The two checks are independent, so holding both keys sends one up and one
                    // down adjustment.
                    if(KeyBinds.KEY_ADJUST_SEAT_UP.m_90857_()) {
                        CreateTypePacketHandler.getChannel().sendToServer(new SeatAdjustPacket(seat.m_19879_(),true));
                        mc.f_91074_.m_5496_(SoundEvents.f_12088_, 1, 1);
                    }
                    if(KeyBinds.KEY_ADJUST_SEAT_DOWN.m_90857_()) {
                        CreateTypePacketHandler.getChannel().sendToServer(new SeatAdjustPacket(seat.m_19879_(), false));
                        mc.f_91074_.m_5496_(SoundEvents.f_12088_,1,1);
                    }
                }

                // Bit i is set for function key i + 1, which matches the decoding in the key
                // bindings. For example, keys 1 and 3 held give 0b0101 = 5.
                byte map = 0;
                if (KeyBinds.KEY_FUNCTION_1.m_90857_()){
                    map |= 0b00000001;
                }
                if (KeyBinds.KEY_FUNCTION_2.m_90857_()){
                    map |= 0b00000010;
                }
                if (KeyBinds.KEY_FUNCTION_3.m_90857_()){
                    map |= 0b00000100;
                }
                if (KeyBinds.KEY_FUNCTION_4.m_90857_()){
                    map |= 0b00001000;
                }

                Entity c = CameraClientHandler.getPlayerMountedOnCamera();
                if(c instanceof IClientKeyConsumer d) {
                    d.onKeyPressed(map);
                }
                // Receives the mask on every press even when it is 0, whatever the player is
                // mounted on.
                ShipStoresManagement.onKeyPressed(event, map);
            }
        }
    }
}
