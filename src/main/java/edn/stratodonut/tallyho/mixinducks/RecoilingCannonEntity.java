/*
 * Declares two operations: recoil along a Vec3 direction, and applying a
 * RecoilingCannonUpdatePacket.
 */
package edn.stratodonut.tallyho.mixinducks;

import edn.stratodonut.tallyho.network.RecoilingCannonUpdatePacket;

import net.minecraft.world.phys.Vec3;

public interface RecoilingCannonEntity {

    void recoil(Vec3 direction);

    void handlePacket(RecoilingCannonUpdatePacket packet);
}
