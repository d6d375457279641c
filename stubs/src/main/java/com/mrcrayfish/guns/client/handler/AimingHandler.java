// Stand-in for MrCrayfish's Gun Mod's AimingHandler (not the mod's code): the mixin target only.
package com.mrcrayfish.guns.client.handler;

public class AimingHandler {
}
