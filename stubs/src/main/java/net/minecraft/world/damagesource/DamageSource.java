// Stand-in for Minecraft's DamageSource (not the game's code).
package net.minecraft.world.damagesource;
public class DamageSource {
    public final String msgId;
    public DamageSource(String msgId) { this.msgId = msgId; }
}
