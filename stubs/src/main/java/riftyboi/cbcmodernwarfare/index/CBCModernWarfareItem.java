// Stand-in for CBC Modern Warfare's CBCModernWarfareItem (not the mod's code): the entry type only (read by mixins, which the stand-in host does not apply).
package riftyboi.cbcmodernwarfare.index;

import com.tterrag.registrate.util.entry.ItemEntry;

public class CBCModernWarfareItem {
    public static ItemEntry<?> EMPTY_MEDIUMCANNON_CARTRIDGE;
}
