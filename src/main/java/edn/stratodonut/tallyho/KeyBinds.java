/*
 * Declares the mod's client key mappings and registers them with Forge while mod loading runs. It
 * also decodes the four function keys from the byte mask that the key handler packs. Bit n - 1 of
 * that mask stands for the function whose value is n.
 */
package edn.stratodonut.tallyho;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "tallyho", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBinds {
    public static final KeyMapping KEY_ADJUST_SEAT_UP = new KeyMapping("key.tallyho.seat_up", GLFW.GLFW_KEY_UP, "key.categories.tallyho");
    public static final KeyMapping KEY_ADJUST_SEAT_DOWN = new KeyMapping("key.tallyho.seat_down", GLFW.GLFW_KEY_DOWN, "key.categories.tallyho");
    public static final KeyMapping KEY_DESIGNATE = new KeyMapping("key.tallyho.designate", GLFW.GLFW_KEY_X, "key.categories.tallyho");
    /**
     * The default keys of the four function keys and the seat keys overlap: up and down arrow
     * serve both the seat keys and function keys 1 and 2.
     */
    public static final KeyMapping KEY_FUNCTION_1 = new KeyMapping("key.tallyho.special_one", GLFW.GLFW_KEY_UP, "key.categories.tallyho");
    public static final KeyMapping KEY_FUNCTION_2 = new KeyMapping("key.tallyho.special_two", GLFW.GLFW_KEY_DOWN, "key.categories.tallyho");
    public static final KeyMapping KEY_FUNCTION_3 = new KeyMapping("key.tallyho.special_three", GLFW.GLFW_KEY_LEFT, "key.categories.tallyho");
    public static final KeyMapping KEY_FUNCTION_4 = new KeyMapping("key.tallyho.special_four", GLFW.GLFW_KEY_RIGHT, "key.categories.tallyho");

    /**
     * Its default key, X, is the same as the designate key's.
     */
    public static final KeyMapping KEY_SMS_FOCUS = new KeyMapping("key.tallyho.sms_focus", GLFW.GLFW_KEY_X, "key.categories.tallyho");
    public static final KeyMapping KEY_SMS_LAUNCH = new KeyMapping("key.tallyho.sms_launch", GLFW.GLFW_KEY_SPACE, "key.categories.tallyho");

    /**
     * Calling this static method forces the class to initialise, which builds the key mapping
     * fields.
     */
    public static void register(){
        // doesn't do anything
    };

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KEY_ADJUST_SEAT_UP);
        event.register(KEY_ADJUST_SEAT_DOWN);
        event.register(KEY_DESIGNATE);
        event.register(KEY_FUNCTION_1);
        event.register(KEY_FUNCTION_2);
        event.register(KEY_FUNCTION_3);
        event.register(KEY_FUNCTION_4);
        event.register(KEY_SMS_FOCUS);
        event.register(KEY_SMS_LAUNCH);
    }

    /**
     * Each value is one more than the bit position it takes in the packed mask, so UP is bit 0 and
     * RIGHT is bit 3.
     */
    public enum SpecialFunctions {
        UP(1),
        DOWN(2),
        LEFT(3),
        RIGHT(4);

        public final int value;

        private SpecialFunctions(int functionValue) {
            this.value = functionValue;
        }
    }

    /**
     * checks if a function key is pressed in a packed function keymap
     * @param keyMap function key bitmask
     * @param key function key enum to check
     * @return whether the key is pressed in the packed keymap
     */
    public static boolean isFuncKeyDown(byte keyMap, SpecialFunctions key){
        // Shifts 1 left by value - 1 and tests that bit. With keyMap 0b0101, LEFT (value 3) tests
        // 1 << 2 = 4 and gives true, while DOWN (value 2) tests 2 and gives false.
        return (keyMap & (1 << (key.value - 1))) != 0;
    }
}
