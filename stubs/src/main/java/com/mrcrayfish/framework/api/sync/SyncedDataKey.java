// Stand-in for MrCrayfish's Framework's SyncedDataKey (not the mod's code): only the members this mod calls.
package com.mrcrayfish.framework.api.sync;

public interface SyncedDataKey<E, T> {
    T getValue(E entity);
}
