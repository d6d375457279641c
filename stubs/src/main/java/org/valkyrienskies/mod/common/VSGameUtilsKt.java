// Stand-in for Valkyrien Skies' VSGameUtilsKt (not VS's code): ship lookups over the ships a test added to a level.
package org.valkyrienskies.mod.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3dc;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.core.impl.game.ships.ShipObject;
import org.valkyrienskies.mod.common.util.VectorConversionsMCKt;

public class VSGameUtilsKt {
    public static final Map<Level, List<ShipObject>> SHIPS = new WeakHashMap<>();
    public static void addShip(Level level, ShipObject ship) { SHIPS.computeIfAbsent(level, l -> new ArrayList<>()).add(ship); }
    public static Ship getShipManagingPos(Level level, BlockPos pos) {
        // A position maps to a ship only if listed in its blocks, while Valkyrien Skies finds the
        // ship owning that shipyard chunk.
        for (ShipObject s : SHIPS.getOrDefault(level, List.of())) if (s.blocks.contains(pos)) return s;
        return null;
    }

    public static Ship getShipObjectManagingPos(Level level, Vector3dc pos) { return getShipManagingPos(level, BlockPos.m_274561_(pos.x(), pos.y(), pos.z())); }
    public static boolean isBlockInShipyard(Level level, int x, int y, int z) { return getShipManagingPos(level, new BlockPos(x, y, z)) != null; }
    public static Ship getShipManaging(Entity entity) { return getShipManagingPos(entity.m_9236_(), entity.m_20183_()); }
    public static Ship getShipMountedTo(Entity entity) { return entity.m_20202_() == null ? null : getShipManaging(entity.m_20202_()); }
    public static Vec3 toWorldCoordinates(Ship ship, Vec3 v) { return VectorConversionsMCKt.toMinecraft(ship.getShipToWorld().transformPosition(VectorConversionsMCKt.toJOML(v))); }
    public static Vec3 toWorldCoordinates(Level level, Vec3 v) {
        Ship s = getShipManagingPos(level, BlockPos.m_274561_(v.f_82479_, v.f_82480_, v.f_82481_));
        return s == null ? v : toWorldCoordinates(s, v);
    }
}
