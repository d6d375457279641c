// Stand-in for Minecraft's ServerboundMovePlayerPacket (not the game's code).
package net.minecraft.network.protocol.game;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
public abstract class ServerboundMovePlayerPacket implements Packet<Object> {
    final double x, y, z; final float yRot, xRot; final boolean onGround;
    ServerboundMovePlayerPacket(double x, double y, double z, float yr, float xr, boolean g) { this.x = x; this.y = y; this.z = z; yRot = yr; xRot = xr; onGround = g; }
    /**
     * The argument is ignored here; the game returns it when the packet carries no position, or no
     * rotation for the two angle getters.
     */
    public double m_134129_(double d) { return x; }
    public double m_134140_(double d) { return y; }
    public double m_134146_(double d) { return z; }
    public float m_134131_(float d) { return yRot; }
    public float m_134142_(float d) { return xRot; }
    public boolean m_134139_() { return onGround; }
    public static class PosRot extends ServerboundMovePlayerPacket {
        public PosRot(double x, double y, double z, float yr, float xr, boolean g) { super(x, y, z, yr, xr, g); }
        public static PosRot m_179687_(FriendlyByteBuf b) { return new PosRot(b.readDouble(), b.readDouble(), b.readDouble(), b.readFloat(), b.readFloat(), b.readBoolean()); }
        public void m_5779_(FriendlyByteBuf b) { b.writeDouble(x); b.writeDouble(y); b.writeDouble(z); b.writeFloat(yRot); b.writeFloat(xRot); b.writeBoolean(onGround); }
    }
}
