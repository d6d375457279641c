/*
 * Exposes KeyMapping's private key through a generated getter, so other code can read which
 * InputConstants key a mapping is bound to.
 */
package edn.stratodonut.tallyho.mixin.camera_possession;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

@org.spongepowered.asm.mixin.Mixin(KeyMapping.class)
public interface AccessorKeyMapping {
    @org.spongepowered.asm.mixin.gen.Accessor
    InputConstants. Key getKey();
}
