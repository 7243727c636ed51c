// Stand-in for Mojang's VertexConsumer: records what is drawn, and where.
package com.mojang.blaze3d.vertex;

import java.util.List;

public record VertexConsumer(List<String> drawn) {
    public void draw(String what, PoseStack ms) { drawn.add(what + " at " + ms.last()); }
}
