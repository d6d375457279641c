/*
 * Client-bound packet that sets a GunMountEntity's ammo count by entity id. The payload is two
 * ints, mountId then ammo, and the buffer constructor and write must keep that order.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import edn.stratodonut.tallyho.entity.GunMountEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class GunMountAmmoSyncPacket extends SimplePacketBase {

    int mountId;
    int ammo;

    public GunMountAmmoSyncPacket(FriendlyByteBuf fbb) {
        this.mountId = fbb.readInt();
        this.ammo = fbb.readInt();
    }

    public GunMountAmmoSyncPacket(int mountId, int ammo) {
        this.mountId = mountId;
        this.ammo = ammo;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(mountId);
        buffer.writeInt(ammo);
    }

    @Override
    public boolean handle(NetworkEvent.Context context) {
        // Nothing happens when there is no client level, or when the id resolves to something
        // other than a GunMountEntity. handle always returns true.
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if(mc.f_91073_ == null) return;
            Entity entity = mc.f_91073_.m_6815_(mountId);
            if(entity instanceof GunMountEntity mount) {
                mount.setAmmo(ammo);
            }
                
        });
        return true;
    }
}
