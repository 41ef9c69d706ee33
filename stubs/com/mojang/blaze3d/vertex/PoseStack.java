// Stand-in for Mojang's PoseStack: keeps only the scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>(List.of(1.0F));

    public void pushPose() { scales.push(scales.peek()); }
    public void popPose() { scales.pop(); }
    /**
     * Ignores y and z, unlike Minecraft's version.
     */
    public void scale(float x, float y, float z) { scales.push(scales.pop() * x); }
    public float getScale() { return scales.peek(); }
}
