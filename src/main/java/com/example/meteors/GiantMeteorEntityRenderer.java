/*
 * Draws the giant meteor as the inherited falling-block model, enlarged five times on each axis.
 */
package com.example.meteors;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FallingBlockRenderer;
import net.minecraft.world.entity.item.FallingBlockEntity;

public class GiantMeteorEntityRenderer extends FallingBlockRenderer {
    public GiantMeteorEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(FallingBlockEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The push and pop bracket the scale, so it does not carry over to anything drawn later
        // with the same stack.
        poseStack.pushPose();
        poseStack.scale(5.0F, 5.0F, 5.0F);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
