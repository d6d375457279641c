// Stand-in for Minecraft's Abilities (not the game's code): called members only.
package net.minecraft.world.entity.player;
public class Abilities {
    public boolean f_35934_, f_35935_, f_35936_, f_35937_, f_146793_ = true;
}
