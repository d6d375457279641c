// Stand-in for Registrate's NonNullSupplier (not Registrate's code).
package com.tterrag.registrate.util.nullness;
@FunctionalInterface
public interface NonNullSupplier<T> { T get(); }
