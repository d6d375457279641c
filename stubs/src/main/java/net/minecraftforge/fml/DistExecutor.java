// Stand-in for Forge's DistExecutor (not Forge's code): the stand-in host is an integrated client, so CLIENT code runs.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public interface SafeCallable<T> extends Callable<T>, Serializable {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T safeCallWhenOn(Dist dist, Supplier<SafeCallable> toRun) {
        if (dist != Dist.CLIENT) return null;
        try { return (T) toRun.get().call(); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
