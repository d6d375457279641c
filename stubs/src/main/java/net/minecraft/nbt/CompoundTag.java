// Stand-in for Minecraft's CompoundTag (not the game's code).
package net.minecraft.nbt;
import java.io.*;
import java.util.*;
public class CompoundTag implements Tag {
    final Map<String, Object> m = new LinkedHashMap<>();
    static final Class<?>[] TYPES = {null, Byte.class, null, Integer.class, Long.class, Float.class, Double.class, null, String.class, ListTag.class, CompoundTag.class, null, UUID.class};
    static int id(Object v) { for (int i = 1; i < TYPES.length; i++) if (TYPES[i] != null && TYPES[i].isInstance(v)) return i; return 0; }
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
        int t = id(v); o.writeByte(t);
        switch (t) {
            case 1 -> o.writeByte((Byte) v); case 3 -> o.writeInt((Integer) v);
            case 4 -> o.writeLong((Long) v); case 5 -> o.writeFloat((Float) v); case 6 -> o.writeDouble((Double) v);
            case 8 -> o.writeUTF((String) v); case 10 -> ((CompoundTag) v).write(o);
            case 9 -> { ListTag l = (ListTag) v; o.writeInt(l.size()); for (Tag x : l) w(o, x); }
            case 12 -> { o.writeLong(((UUID) v).getMostSignificantBits()); o.writeLong(((UUID) v).getLeastSignificantBits()); }
            default -> throw new IOException("unsupported tag value " + v);
        }
    }
    static Object r(DataInput i) throws IOException {
        switch (i.readByte()) {
            case 1: return i.readByte(); case 3: return i.readInt(); case 4: return i.readLong();
            case 5: return i.readFloat(); case 6: return i.readDouble(); case 8: return i.readUTF(); case 10: return read(i);
            case 9: { ListTag l = new ListTag(); for (int n = i.readInt(); n > 0; n--) l.add((Tag) r(i)); return l; }
            case 12: return new UUID(i.readLong(), i.readLong());
            default: throw new IOException("bad tag");
        }
    }
}
