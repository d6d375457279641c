// Stand-in for Point Blank' FireModeInstance (not the mod's code): a type only.
package com.vicmatskiv.pointblank.item;

public class FireModeInstance {
}
