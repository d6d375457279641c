// Stand-in for Point Blank' GunClientState (not the mod's code): a type only.
package com.vicmatskiv.pointblank.client;

public class GunClientState {
}
