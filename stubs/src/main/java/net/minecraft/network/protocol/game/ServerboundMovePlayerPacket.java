// Stand-in for Minecraft's ServerboundMovePlayerPacket (not the game's code).
package net.minecraft.network.protocol.game;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
public abstract class ServerboundMovePlayerPacket implements Packet<Object> {
    protected final double f_134118_, f_134119_, f_134120_;
    protected final float f_134121_, f_134122_;
    protected final boolean f_134123_, f_134124_, f_134125_;
    protected ServerboundMovePlayerPacket(double x, double y, double z, float yr, float xr, boolean g, boolean pos, boolean rot) {
        f_134118_ = x; f_134119_ = y; f_134120_ = z; f_134121_ = yr; f_134122_ = xr; f_134123_ = g; f_134124_ = pos; f_134125_ = rot;
    }
    public double m_134129_(double d) { return f_134124_ ? f_134118_ : d; }
    public double m_134140_(double d) { return f_134124_ ? f_134119_ : d; }
    public double m_134146_(double d) { return f_134124_ ? f_134120_ : d; }
    public float m_134131_(float d) { return f_134125_ ? f_134121_ : d; }
    public float m_134142_(float d) { return f_134125_ ? f_134122_ : d; }
    public boolean m_134139_() { return f_134123_; }
    public static class PosRot extends ServerboundMovePlayerPacket {
        public PosRot(double x, double y, double z, float yr, float xr, boolean g) { super(x, y, z, yr, xr, g, true, true); }
        public static PosRot m_179687_(FriendlyByteBuf b) { return new PosRot(b.readDouble(), b.readDouble(), b.readDouble(), b.readFloat(), b.readFloat(), b.readUnsignedByte() != 0); }
        public void m_5779_(FriendlyByteBuf b) { b.writeDouble(f_134118_); b.writeDouble(f_134119_); b.writeDouble(f_134120_); b.writeFloat(f_134121_); b.writeFloat(f_134122_); b.writeByte(f_134123_ ? 1 : 0); }
    }
}
