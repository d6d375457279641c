// Stand-in for MrCrayfish's Framework's SyncedEntityData (not the mod's code): the mixin target only.
package com.mrcrayfish.framework.entity.sync;

public class SyncedEntityData {
}
