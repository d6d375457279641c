// Stand-in for Create Big Cannons' CBCConfigs (not the mod's code): the server values this mod reads, at their defaults.
package rbasamoyai.createbigcannons.config;

import java.util.concurrent.atomic.AtomicReference;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile.TrailType;

public class CBCConfigs {
    public static final Server SERVER = new Server();

    public static class Server {
        public final Munitions munitions = new Munitions();
        public final Cannons cannons = new Cannons();
    }

    public static class Munitions {
        public final AtomicReference<Boolean> projectilesCanChunkload = new AtomicReference<>(true);
        public final AtomicReference<TrailType> bigCannonTrailType = new AtomicReference<>(TrailType.LONG);
    }

    public static class Cannons {
        public final AtomicReference<Integer> quickfiringBreechLoadingCooldown = new AtomicReference<>(4);
    }
}
