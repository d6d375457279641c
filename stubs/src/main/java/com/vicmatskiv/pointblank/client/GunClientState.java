// Stand-in for Point Blank's GunClientState (not the mod's code): a type only.
package com.vicmatskiv.pointblank.client;

public class GunClientState {
}
