// Stand-in for Minecraft's PlayerList (not the game's code).
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    public List<ServerPlayer> m_11314_() { return players; }
    public int m_11312_() { return 10; }
}
