// Stand-in for CBC Modern Warfare's CompactCannonMountPoint (not the mod's code): the mixin target only.
package riftyboi.cbcmodernwarfare.cannon_control.compact_mount;

public class CompactCannonMountPoint {
}
