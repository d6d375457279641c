// Stand-in for Create Big Cannons' AbstractCannonProjectile (not the mod's code): a projectile entity with a charge power.
package rbasamoyai.createbigcannons.munitions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class AbstractCannonProjectile extends Projectile {
    protected float chargePower;

    protected AbstractCannonProjectile(EntityType<? extends AbstractCannonProjectile> type, Level level) { super(type, level); }

    public void setChargePower(float power) { chargePower = power; }

    protected void m_8097_() {}

    protected void m_7378_(CompoundTag tag) {}

    protected void m_7380_(CompoundTag tag) {}

    /**
     * No spawn packet here, unlike Create Big Cannons, whose projectile sends one to clients.
     */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
