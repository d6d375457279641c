// Stand-in for Minecraft's MutableComponent (not the game's code).
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
public class MutableComponent implements Component {
    public final String text; public final Object[] args;
    Style style = Style.f_131099_;
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    /**
     * Appends args with spaces; Minecraft's getString joins contents and siblings without added
     * spaces.
     */
    public String getString() {
        StringBuilder b = new StringBuilder(text);
        if (args != null) for (Object a : args) b.append(' ').append(a instanceof Component c ? c.getString() : a);
        return b.toString();
    }
    public Style m_7383_() { return style; }
    public MutableComponent m_6270_(Style s) { style = s; return this; }
    public MutableComponent m_130940_(ChatFormatting f) { style = style.m_131140_(f); return this; }
    public String toString() { return getString(); }
}
