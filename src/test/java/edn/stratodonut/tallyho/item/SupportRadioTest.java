/*
 * Checks that the item registered as tallyho:support_radio is a SupportCallerItem, looked up only
 * after Launcher.start.
 */
package edn.stratodonut.tallyho.item;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class SupportRadioTest {
    @Test
    void supportRadioIsARegisteredItem() {
        Launcher.start();
        assertInstanceOf(SupportCallerItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("tallyho", "support_radio")));
    }
}
