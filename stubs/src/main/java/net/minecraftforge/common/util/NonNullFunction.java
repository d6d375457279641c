// Stand-in for Forge's NonNullFunction (not Forge's code).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> { R apply(T t); }
