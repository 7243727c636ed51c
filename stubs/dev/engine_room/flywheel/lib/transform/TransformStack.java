// Stand-in for Flywheel's TransformStack.
package dev.engine_room.flywheel.lib.transform;

import com.mojang.blaze3d.vertex.PoseStack;

public class TransformStack {
    /**
     * Ignores the stack, which Flywheel's wraps.
     */
    public static PoseTransformStack of(PoseStack stack) { return new PoseTransformStack(); }
}
