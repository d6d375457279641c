/*
 * An item with no behaviour beyond the base Item class.
 */
package edn.stratodonut.tallyho.item;

import net.minecraft.world.item.Item;

public class SupportCallerItem extends Item {
    public SupportCallerItem(Properties pProperties) {
        super(pProperties);
    }
}
