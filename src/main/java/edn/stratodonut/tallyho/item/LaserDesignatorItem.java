/*
 * A spyglass item that fires a laser point when armed. designate writes an "Active" flag into the
 * stack's tag. While the item is in use, each m_5929_ call on the server with the flag set shoots
 * one LaserPointEntity from the user's eye position along their look. It then adds one damage and
 * clears the flag, so each arming gives exactly one shot; m_5922_ also clears the flag.
 */
package edn.stratodonut.tallyho.item;

import edn.stratodonut.tallyho.entity.LaserPointEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpyglassItem;
import net.minecraft.world.level.Level;

public class LaserDesignatorItem extends SpyglassItem {
    public LaserDesignatorItem(Properties pProperties) {
        super(pProperties);
    }

    public static void designate(ItemStack stack, boolean value) {
        stack.m_41784_().m_128379_("Active", value);
    }

    /**
     * A missing key reads as false, so a fresh stack is not armed.
     */
    public static boolean isActiveDesignating(ItemStack stack) {
        final CompoundTag tag = stack.m_41784_();
        return tag.m_128441_("Active") && tag.m_128471_("Active");
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        pStack.m_41784_().m_128379_("Active", false);
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        super.m_5929_(pLevel, pLivingEntity, pStack, pRemainingUseDuration);
        final CompoundTag tag = pStack.m_41784_();
        if (
            !pLivingEntity.m_9236_().f_46443_
                && isActiveDesignating(pStack)
        ) {
            // The code sent is the tag's "Code" string when present, otherwise the string of the
            // user's m_7755_.
            LaserPointEntity.shoot(pLivingEntity.m_9236_(),
                pLivingEntity.m_146892_(),
                pLivingEntity.m_20154_(),
                tag.m_128441_("Code") ? tag.m_128461_("Code") : pLivingEntity.m_7755_().getString()
            );
            // Each shot adds one damage, counted against the 5000 that getMaxDamage returns.
            pStack.m_41721_(pStack.m_41773_() + 1);
            designate(pStack, false);
        }
    }

    public int getMaxDamage(ItemStack stack) { return 5000; }
}
