// Stand-in for Catnip's SuperByteBuffer: draws its model at the pose, with its UV scroll.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.core.Direction;

public class SuperByteBuffer {
    private final String model;
    private float scroll;

    public SuperByteBuffer(String model) { this.model = model; }
    /**
     * Light, transform and rotateCentered ignore their arguments here, while Catnip's buffer
     * applies them.
     */
    public SuperByteBuffer light(int light) { return this; }
    public SuperByteBuffer transform(PoseStack transforms) { return this; }
    public SuperByteBuffer rotateCentered(float radians, Direction axis) { return this; }

    public SuperByteBuffer shiftUVScrolling(SpriteShiftEntry entry, float scrollV) {
        scroll = scrollV;
        return this;
    }

    public void renderInto(PoseStack ms, VertexConsumer consumer) {
        consumer.draw(model + (scroll != 0 ? String.format(" scrolled %.4f", scroll) : ""), ms);
    }
}
