// Stand-in for Minecraft's CompoundTag (not the game's code).
package net.minecraft.nbt;
import java.io.*;
import java.util.*;
public class CompoundTag implements Tag {
    /**
     * Values are kept as plain Java objects (boxed numbers, String, UUID, nested CompoundTag), not
     * as the game's typed tag objects.
     */
    final Map<String, Object> tags = new LinkedHashMap<>();
    Number number(String k) { return tags.get(k) instanceof Number x ? x : 0; }
    public boolean m_128456_() { return tags.isEmpty(); }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    public void m_128473_(String k) { tags.remove(k); }
    public Tag m_128365_(String k, Tag t) { return tags.put(k, t) instanceof Tag p ? p : null; }
    public void m_128344_(String k, byte v) { tags.put(k, v); }
    public void m_128405_(String k, int v) { tags.put(k, v); }
    public void m_128350_(String k, float v) { tags.put(k, v); }
    public void m_128347_(String k, double v) { tags.put(k, v); }
    public void m_128379_(String k, boolean v) { tags.put(k, (byte) (v ? 1 : 0)); }
    public void m_128359_(String k, String v) { tags.put(k, v); }
    /**
     * Keeps the UUID object itself, whereas the game stores a UUID as an int array of four
     * elements.
     */
    public void m_128362_(String k, UUID v) { tags.put(k, v); }
    public byte m_128445_(String k) { return number(k).byteValue(); }
    public int m_128451_(String k) { return number(k).intValue(); }
    public float m_128457_(String k) { return number(k).floatValue(); }
    public double m_128459_(String k) { return number(k).doubleValue(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return tags.get(k) instanceof String s ? s : ""; }
    public boolean m_128403_(String k) { return tags.get(k) instanceof UUID; }
    public UUID m_128342_(String k) { return (UUID) tags.get(k); }
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag m_128391_(CompoundTag o) { o.tags.forEach((k, v) -> tags.put(k, v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag d ? d.m_128391_(c) : v instanceof Tag t ? t.m_6426_() : v)); return this; }
    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
    /**
     * Gives Java map text such as {X=1.0}, not the game's SNBT text.
     */
    public String toString() { return tags.toString(); }
    /**
     * The byte layout is this stub's own: an entry count first, the name before each type byte, no
     * end tag, and id 12 for UUIDs, so the game's NBT readers cannot read it.
     */
    public void write(DataOutput out) throws IOException {
        out.writeInt(tags.size());
        for (Map.Entry<String, Object> e : tags.entrySet()) { out.writeUTF(e.getKey()); writeValue(out, e.getValue()); }
    }
    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (int i = in.readInt(); i > 0; i--) { String k = in.readUTF(); c.tags.put(k, readValue(in)); }
        return c;
    }
    static void writeValue(DataOutput out, Object v) throws IOException {
        if (v instanceof Byte b) { out.writeByte(1); out.writeByte(b); }
        else if (v instanceof Integer x) { out.writeByte(3); out.writeInt(x); }
        else if (v instanceof Float x) { out.writeByte(5); out.writeFloat(x); }
        else if (v instanceof Double x) { out.writeByte(6); out.writeDouble(x); }
        else if (v instanceof String x) { out.writeByte(8); out.writeUTF(x); }
        else if (v instanceof CompoundTag x) { out.writeByte(TAG_COMPOUND); x.write(out); }
        else { UUID u = (UUID) v; out.writeByte(12); out.writeLong(u.getMostSignificantBits()); out.writeLong(u.getLeastSignificantBits()); }
    }
    static Object readValue(DataInput in) throws IOException {
        return switch (in.readByte()) {
            case 1 -> in.readByte(); case 3 -> in.readInt(); case 5 -> in.readFloat(); case 6 -> in.readDouble();
            case 8 -> in.readUTF(); case TAG_COMPOUND -> read(in); default -> new UUID(in.readLong(), in.readLong());
        };
    }
}
