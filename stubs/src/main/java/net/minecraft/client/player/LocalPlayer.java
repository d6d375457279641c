// Stand-in for Minecraft's LocalPlayer (not the game's code).
package net.minecraft.client.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
public class LocalPlayer extends Player {
    public boolean f_108611_;
    public LocalPlayer(ClientLevel l, GameProfile gp) { super(l, BlockPos.f_121853_, 0, gp); }
}
