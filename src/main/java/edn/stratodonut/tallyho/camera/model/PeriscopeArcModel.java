/*
 * Describes and draws a static model for camera entities. It is a single root part named bone
 * holding a front box, a thin strip, two angled side panels and two inner strips, mapped onto a 32
 * by 32 texture. createBodyLayer builds the layer definition, and the constructor takes a baked
 * root and looks up its bone child, so the part name must match in both places. Drawing renders
 * bone alone, which carries every child with it, and the pose never changes with the entity.
 */
package edn.stratodonut.tallyho.camera.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import edn.stratodonut.tallyho.TallyhoMod;
import edn.stratodonut.tallyho.camera.entity.CameraEntity2;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class PeriscopeArcModel<T extends CameraEntity2> extends EntityModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(TallyhoMod.asResource("periscope_arc_entity"), "main");
    private final ModelPart bone;

    public PeriscopeArcModel(ModelPart root) {
        this.bone = root.m_171324_("bone");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root part is moved 24 units along Y, and every other part is added as its child, so
        // this one offset places the whole model.
        PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-3.0F, -2.0F, -4.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(16, 7).m_171488_(-3.0F, -2.0F, -3.75F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The two side panels mirror each other: they sit at x -8 and +8 and turn 0.7854 radians,
        // a quarter of pi or 45 degrees, in opposite directions about Y.
        bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -1.0F, 1.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -1.0F, -2.0F, 0.0F, 0.7854F, 0.0F));

        bone.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 6).m_171488_(-3.0F, -1.0F, 1.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -1.0F, -2.0F, 0.0F, -0.7854F, 0.0F));

        // The inner strips use the same mirrored positions and angles as the panels. Their boxes
        // start at different X offsets, -1.95 and -4.05, because each one is rotated the opposite
        // way.
        bone.m_171599_("inner_r1", CubeListBuilder.m_171558_().m_171514_(16, 13).m_171488_(-1.95F, -1.25F, 2.25F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -0.75F, -3.5F, 0.0F, -0.7854F, 0.0F));

        bone.m_171599_("inner_r2", CubeListBuilder.m_171558_().m_171514_(16, 1).m_171488_(-4.05F, -1.25F, 2.25F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -0.75F, -3.5F, 0.0F, 0.7854F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * Left empty, so no entity state such as limb swing or head angle ever moves any part.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack ps, VertexConsumer vc, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only bone is rendered; its children are drawn through it with the same light, overlay
        // and colour.
        this.bone.m_104306_(ps, vc, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
