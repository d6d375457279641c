// Stand-in for MrCrayfish's Gun Mod's ModSyncedDataKeys (not the mod's code): nobody aims.
package com.mrcrayfish.guns.init;

import com.mrcrayfish.framework.api.sync.SyncedDataKey;
import net.minecraft.world.entity.player.Player;

public class ModSyncedDataKeys {
    public static final SyncedDataKey<Player, Boolean> AIMING = p -> false;
}
