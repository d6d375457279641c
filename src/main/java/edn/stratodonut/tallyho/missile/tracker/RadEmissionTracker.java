package edn.stratodonut.tallyho.missile.tracker;

import net.minecraft.world.level.Level;

public class RadEmissionTracker {
    // No emitter or seeker in the mod registers emissions yet, so there is nothing to expire.
    public static void tick(Level level) {
    }
}
