// Stand-in for Mojang's InputConstants (not the game's code): only the members this mod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int PRESS = 1;

    public static final class Key {}
}
