// Stand-in for Registrate's NonNullConsumer (not Registrate's code).
package com.tterrag.registrate.util.nullness;
@FunctionalInterface
public interface NonNullConsumer<T> { void accept(T t); }
