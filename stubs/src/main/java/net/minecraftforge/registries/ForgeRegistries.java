// Stand-in for Forge's ForgeRegistries (not Forge's code): the registries this mod fills.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.create();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = IForgeRegistry.create();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = IForgeRegistry.create();
    /**
     * Forge has many more registries; ALL here holds just these three.
     */
    public static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, ENTITY_TYPES, SOUND_EVENTS);
}
