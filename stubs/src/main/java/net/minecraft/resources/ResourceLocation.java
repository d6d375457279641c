// Stand-in for Minecraft's ResourceLocation (not the game's code).
package net.minecraft.resources;
public class ResourceLocation implements Comparable<ResourceLocation> {
    final String ns, path;
    /**
     * No character checks, where Minecraft rejects invalid namespaces and paths.
     */
    public ResourceLocation(String ns, String path) { this.ns = ns; this.path = path; }
    public ResourceLocation(String s) { this(s.contains(":") ? s.substring(0, s.indexOf(':')) : "minecraft", s.substring(s.indexOf(':') + 1)); }
    public String m_135827_() { return ns; }
    public String toString() { return ns + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.ns.equals(ns) && r.path.equals(path); }
    public int hashCode() { return ns.hashCode() * 31 + path.hashCode(); }
    public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
