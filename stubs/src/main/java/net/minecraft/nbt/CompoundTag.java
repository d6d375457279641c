// Stand-in for Minecraft's CompoundTag (not the game's code).
package net.minecraft.nbt;
import java.io.*;
import java.util.*;
public class CompoundTag implements Tag {
    final Map<String, Object> m = new LinkedHashMap<>();
    Number n(String k) { return m.get(k) instanceof Number x ? x : 0; }
    public boolean m_128456_() { return m.isEmpty(); }
    public boolean m_128441_(String k) { return m.containsKey(k); }
    public void m_128473_(String k) { m.remove(k); }
    public Tag m_128365_(String k, Tag t) { Object o = m.put(k, t); return o instanceof Tag p ? p : null; }
    public void m_128344_(String k, byte v) { m.put(k, v); }
    public void m_128405_(String k, int v) { m.put(k, v); }
    public void m_128350_(String k, float v) { m.put(k, v); }
    public void m_128347_(String k, double v) { m.put(k, v); }
    public void m_128379_(String k, boolean v) { m.put(k, (byte) (v ? 1 : 0)); }
    public void m_128359_(String k, String v) { m.put(k, v); }
    public void m_128362_(String k, UUID v) { m.put(k, v); }
    public byte m_128445_(String k) { return n(k).byteValue(); }
    public int m_128451_(String k) { return n(k).intValue(); }
    public float m_128457_(String k) { return n(k).floatValue(); }
    public double m_128459_(String k) { return n(k).doubleValue(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return m.get(k) instanceof String s ? s : ""; }
    public boolean m_128403_(String k) { return m.get(k) instanceof UUID; }
    public UUID m_128342_(String k) { return (UUID) m.get(k); }
    public CompoundTag m_128469_(String k) { return m.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag m_128391_(CompoundTag o) { o.m.forEach((k, v) -> m.put(k, v instanceof CompoundTag c && m.get(k) instanceof CompoundTag d ? d.m_128391_(c) : v instanceof Tag t ? t.m_6426_() : v)); return this; }
    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.m.equals(m); }
    public int hashCode() { return m.hashCode(); }
    public String toString() { return m.toString(); }
    public void write(DataOutput out) throws IOException {
        out.writeInt(m.size());
        for (Map.Entry<String, Object> e : m.entrySet()) { out.writeUTF(e.getKey()); w(out, e.getValue()); }
    }
    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (int i = in.readInt(); i > 0; i--) { String k = in.readUTF(); c.m.put(k, r(in)); }
        return c;
    }
    static void w(DataOutput o, Object v) throws IOException {
        if (v instanceof Byte b) { o.writeByte(1); o.writeByte(b); }
        else if (v instanceof Integer x) { o.writeByte(3); o.writeInt(x); }
        else if (v instanceof Float x) { o.writeByte(5); o.writeFloat(x); }
        else if (v instanceof Double x) { o.writeByte(6); o.writeDouble(x); }
        else if (v instanceof String x) { o.writeByte(8); o.writeUTF(x); }
        else if (v instanceof CompoundTag x) { o.writeByte(TAG_COMPOUND); x.write(o); }
        else { UUID u = (UUID) v; o.writeByte(12); o.writeLong(u.getMostSignificantBits()); o.writeLong(u.getLeastSignificantBits()); }
    }
    static Object r(DataInput i) throws IOException {
        return switch (i.readByte()) {
            case 1 -> i.readByte(); case 3 -> i.readInt(); case 5 -> i.readFloat(); case 6 -> i.readDouble();
            case 8 -> i.readUTF(); case TAG_COMPOUND -> read(i); default -> new UUID(i.readLong(), i.readLong());
        };
    }
}
