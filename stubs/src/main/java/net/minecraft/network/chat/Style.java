// Stand-in for Minecraft's Style (not the game's code).
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
public class Style {
    public static final Style f_131099_ = new Style(null, null, null, null);
    /**
     * Keeps four of the game's Style settings; click and hover events, font and the other flags
     * are absent.
     */
    public final ChatFormatting color; public final Boolean bold, italic, underlined;
    Style(ChatFormatting c, Boolean b, Boolean i, Boolean u) { color = c; bold = b; italic = i; underlined = u; }
    public Style m_131140_(ChatFormatting c) { return new Style(c, bold, italic, underlined); }
    public Style m_131155_(Boolean i) { return new Style(color, bold, i, underlined); }
    public Style m_131162_(Boolean u) { return new Style(color, bold, italic, u); }
}
