// Stand-in for Minecraft's InteractionResultHolder (not the game's code).
package net.minecraft.world;
public class InteractionResultHolder<T> {
    final InteractionResult r; final T o;
    public InteractionResultHolder(InteractionResult r, T o) { this.r = r; this.o = o; }
    public InteractionResult m_19089_() { return r; }
    public static <T> InteractionResultHolder<T> m_19090_(T o) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, o); }
    public static <T> InteractionResultHolder<T> m_19096_(T o) { return new InteractionResultHolder<>(InteractionResult.CONSUME, o); }
    public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(InteractionResult.PASS, o); }
    public static <T> InteractionResultHolder<T> m_19100_(T o) { return new InteractionResultHolder<>(InteractionResult.FAIL, o); }
}
