// Stand-in for Create Big Cannons' ProjectileBurst (not the mod's code): the base of a burst of submunitions.
package rbasamoyai.createbigcannons.munitions.fragment_burst;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class ProjectileBurst extends Projectile {
    protected ProjectileBurst(EntityType<? extends ProjectileBurst> type, Level level) { super(type, level); }

    protected void m_8097_() {}

    protected void m_7378_(CompoundTag tag) {}

    protected void m_7380_(CompoundTag tag) {}

    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
