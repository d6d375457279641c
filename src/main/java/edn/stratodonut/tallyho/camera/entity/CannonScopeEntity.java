package edn.stratodonut.tallyho.camera.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

// SACLOS steers missiles on the same ship along this scope's line of sight
public class CannonScopeEntity extends CameraEntity2 {
    public CannonScopeEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
    }

    @NotNull
    @Override
    public PostFXType getOverlayType() {
        return PostFXType.SCOPE;
    }
}
