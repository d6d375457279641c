// Stand-in for Point Blank's FireModeInstance (not the mod's code): a type only.
package com.vicmatskiv.pointblank.item;

public class FireModeInstance {
}
