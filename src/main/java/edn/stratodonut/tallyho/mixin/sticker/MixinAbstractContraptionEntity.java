/*
 * Exposes the contraption entity's protected makeStructureTransform through the
 * MixinAbstractContraptionEntityDuck interface, so outside code can get a StructureTransform by
 * casting the entity to it.
 */
package edn.stratodonut.tallyho.mixin.sticker;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.StructureTransform;

import edn.stratodonut.tallyho.mixinducks.MixinAbstractContraptionEntityDuck;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

// forces public access to some methods
@Mixin(AbstractContraptionEntity.class)
public abstract class MixinAbstractContraptionEntity implements MixinAbstractContraptionEntityDuck
{
    @Override
    public StructureTransform getStructureTransform()
    {
        return this.makeStructureTransform();
    }

    /**
     * The shadow binds to the target class's own method, so the interface method builds a fresh
     * transform on each call.
     */
    @Shadow
    protected abstract StructureTransform makeStructureTransform();
}
