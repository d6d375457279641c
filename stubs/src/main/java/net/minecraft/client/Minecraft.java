// Stand-in for Minecraft's Minecraft (not the game's code): the integrated client's singleton, only the members this mod calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Entity f_91075_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }

    public ModelManager m_91304_() { return modelManager; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    /**
     * Always 0 here; Minecraft's client returns the current frame's partial tick.
     */
    public float getPartialTick() { return 0; }

    public Entity m_91288_() { return f_91075_; }
}
