/*
 * Server-to-client packet that passes a velocity vector to m_20256_ of the entity with the given
 * id. Any entity with that id is affected, whatever its type. If the client has no level or no
 * such entity, nothing happens.
 */
package edn.stratodonut.tallyho.network;

import com.simibubi.create.foundation.networking.SimplePacketBase;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class MissileVelocityPacket extends SimplePacketBase {
    final int id;
    final Vec3 vel;

    public MissileVelocityPacket(int id, Vec3 vel) {
        this.id = id;
        this.vel = vel;
    }

    /**
     * Must mirror write: a var-int id, then x, y and z as doubles of 8 bytes each.
     */
    public MissileVelocityPacket(FriendlyByteBuf fbb) {
        this.id = fbb.m_130242_();
        this.vel = new Vec3(fbb.readDouble(), fbb.readDouble(), fbb.readDouble());
    }

    public void write(FriendlyByteBuf fbb) {
        fbb.m_130130_(id);
        fbb.writeDouble(vel.f_82479_);
        fbb.writeDouble(vel.f_82480_);
        fbb.writeDouble(vel.f_82481_);
    }

    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;
            Entity entity = mc.f_91073_.m_6815_(id);
            if (entity != null) entity.m_20256_(vel);
        });
        return true;
    }
}
