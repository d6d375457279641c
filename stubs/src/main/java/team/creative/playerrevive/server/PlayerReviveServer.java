// Stand-in for PlayerRevive's PlayerReviveServer (not the mod's code): nobody bleeds out.
package team.creative.playerrevive.server;

import net.minecraft.world.entity.player.Player;

public class PlayerReviveServer {
    public static boolean isBleeding(Player player) { return false; }
}
