/*
 * Client-side packet that applies suppression and plays a whizz sound. On the client work queue it
 * raises suppression in SuppressionTracker by factor. If a local player exists, it plays
 * BULLET_WHIZZ at volume min(factor / 5, 1): factor 2.5 gives 0.5, and any factor of 5 or more
 * gives 1.
 */
package edn.stratodonut.tallyho.network;

import edn.stratodonut.tallyho.AllSounds;
import edn.stratodonut.tallyho.client.SuppressionTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class ExplosionSuppressPacket extends SuppressionPacket {

    public ExplosionSuppressPacket() {
    }

    public ExplosionSuppressPacket(float factor) {
        super(factor);
    }

    public ExplosionSuppressPacket(FriendlyByteBuf fbb) {
        super(fbb);
    }

    @Override
    public void write(FriendlyByteBuf fbb) {
        // Only factor is written, as a float, so the superclass buffer constructor must read
        // exactly that.
        fbb.writeFloat(factor);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            SuppressionTracker.get().overSuppress(factor);
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if(player != null) {
                // Pitch is 0.7 shifted by half of (random value − 0.5). For example, a random
                // value of 0.9 gives a pitch of 0.9.
                player.m_5496_(AllSounds.BULLET_WHIZZ.get(), Math.min(factor / 5, 1), 0.7f + (player.m_217043_().m_188501_() - 0.5f) / 2);
            }
        });
        return true;
    }
}
