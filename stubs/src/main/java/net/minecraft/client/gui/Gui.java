// Stand-in for Minecraft's Gui (not the game's code): the mixin target only.
package net.minecraft.client.gui;

public class Gui {
}
