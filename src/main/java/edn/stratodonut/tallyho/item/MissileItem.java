/*
 * A plain item with a grid-rounding helper: gridify((0.3, 1.7, -0.2), 0.5) gives (0.5, 1.5, 0).
 */
package edn.stratodonut.tallyho.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

public class MissileItem extends Item {
    public MissileItem(Properties pProperties) {
        super(pProperties);
    }

    // Snaps each component to the nearest multiple of step
    public static Vec3 gridify(Vec3 original, float step) {
        return new Vec3(Math.round(original.f_82479_ / step) * step, Math.round(original.f_82480_ / step) * step, Math.round(original.f_82481_ / step) * step);
    }
}
