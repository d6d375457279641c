// Stand-in for Clockwork's GrabTool (not Clockwork's code): only the members this mod calls.
package org.valkyrienskies.clockwork.content.curiosities.tools.gravitron.tool;

import net.minecraft.world.entity.player.Player;
import org.valkyrienskies.clockwork.content.curiosities.tools.gravitron.GravitronState;

public class GrabTool {
    public static final Companion Companion = new Companion();
    public static class Companion {
        public void dropShip(Player player) { GravitronState.getState(player).grabbing = false; }
    }
}
