/*
 * Draws the regular meteor exactly as a falling block, adding nothing to the inherited renderer.
 */
package com.example.meteors;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FallingBlockRenderer;

public class CustomMeteorEntityRenderer extends FallingBlockRenderer {
    public CustomMeteorEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
