// Stand-in for Minecraft's FallingBlockRenderer: prints what it would draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.item.FallingBlockEntity;

public class FallingBlockRenderer extends EntityRenderer<FallingBlockEntity> {
    /**
     * Ignores the context, whereas Minecraft's constructor takes a block renderer from it.
     */
    public FallingBlockRenderer(EntityRendererProvider.Context context) {}

    @Override
    public void render(FallingBlockEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) { System.out.printf("Draws %s at scale %.1f at %.1f %.1f %.1f%n", entity.getBlockState().block(), poseStack.getScale(), entity.getX(), entity.getY(), entity.getZ()); }
}
