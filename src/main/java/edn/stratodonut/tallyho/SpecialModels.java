/*
 * Lists extra block models by name under the `tallyho:special/` path, and registers each one with
 * the client's model loading. Each value then hands back its baked model, caching it after the
 * first successful lookup. Finishing model baking clears every cached model, so the next lookup
 * fetches the newly baked one.
 */
package edn.stratodonut.tallyho;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tallyho", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public enum SpecialModels{
    GUN_MOUNT_RING("gun_mount_ring"),
    GUN_MOUNT_BRACKET("gun_mount_bracket"),
    TRIPOD_LEGS("tripod_mount_legs"),

    HELI_TURRET_GUN("heli_turret_gun"),
    HELI_TURRET_CAGE("heli_turret_cage"),

    CROWS_GUN("crows_gun"),
    CROWS_TURRET("crows_turret"),

    TGP_CAM("tgp_cam"),
    TGP_CRADLE("tgp_cradle"),
    TGP_BODY("tgp_body"),

    ROCKET_FLAME("rocket_flame");

    private final ResourceLocation modelLocation;
    /**
     * Stays null until a real model has been found, and goes back to null after each bake.
     */
    @OnlyIn(Dist.CLIENT)
    private BakedModel cachedModel;

    SpecialModels(String modelName) {
        this.modelLocation = new ResourceLocation("tallyho", "special/" + modelName);
    }

    @OnlyIn(Dist.CLIENT)
    public BakedModel getModel() {
        if (cachedModel == null) {
            BakedModel model = Minecraft.m_91087_()
                    .m_91304_()
                    .getModel(this.modelLocation);
            // The missing model is returned without being cached, so a later call looks the model
            // up again and can still get the real one.
            if (model == Minecraft.m_91087_()
                    .m_91304_()
                    .m_119409_())
                return model;
            cachedModel = model;
        }
        return cachedModel;
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerAdditional(ModelEvent.RegisterAdditional event) {
        // Every value is registered, so a new value needs only its name and a model under the
        // special path.
        for (SpecialModels model : values()) {
            event.register(model.modelLocation);
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void register(ModelEvent.BakingCompleted event) {
        // Clearing is done here rather than reloading right away; the lookup happens lazily in the
        // getter.
        for (SpecialModels model : values()) {
            model.cachedModel = null;
        }
    }
}
