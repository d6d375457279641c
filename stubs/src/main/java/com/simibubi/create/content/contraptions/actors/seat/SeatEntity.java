// Stand-in for Create's SeatEntity (not Create's code): an entity a player sits on.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/**
 * Unlike Create's SeatEntity, no tick check here discards the seat when it is riderless or off its
 * block.
 */
public class SeatEntity extends Entity {
    public static final EntityType<SeatEntity> TYPE = EntityType.Builder.<SeatEntity>m_20704_(SeatEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.35f).m_20712_("seat");
    public SeatEntity(EntityType<?> type, Level level) { super(type, level); }
    public SeatEntity(Level level, BlockPos pos) {
        this(TYPE, level);
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
