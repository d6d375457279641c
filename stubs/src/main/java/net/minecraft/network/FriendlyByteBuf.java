// Stand-in for Minecraft's FriendlyByteBuf (not the game's code).
package net.minecraft.network;
import io.netty.buffer.*;
import java.io.IOException;
import net.minecraft.nbt.CompoundTag;
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * Copies src, where Minecraft's FriendlyByteBuf wraps it.
     */
    public FriendlyByteBuf(ByteBuf src) {
        super(UnpooledByteBufAllocator.DEFAULT, Math.max(src.readableBytes(), 64), Integer.MAX_VALUE);
        writeBytes(src, src.readerIndex(), src.readableBytes());
    }
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & -128) != 0) { writeByte(v & 127 | 128); v >>>= 7; }
        writeByte(v); return this;
    }
    public int m_130242_() {
        int v = 0, s = 0; byte b;
        // No five-byte limit, where Minecraft's var-int reader throws on a longer value.
        do { b = readByte(); v |= (b & 127) << s; s += 7; } while ((b & 128) != 0);
        return v;
    }
    public FriendlyByteBuf m_130068_(Enum<?> e) { return m_130130_(e.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> c) { return c.getEnumConstants()[m_130242_()]; }
    public FriendlyByteBuf m_130079_(CompoundTag t) {
        writeBoolean(t != null);
        if (t != null) try { t.write(new ByteBufOutputStream(this)); } catch (IOException e) { throw new RuntimeException(e); }
        return this;
    }
    public CompoundTag m_130260_() {
        if (!readBoolean()) return null;
        try { return CompoundTag.read(new ByteBufInputStream(this)); } catch (IOException e) { throw new RuntimeException(e); }
    }
}
