// Stand-in for Minecraft's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public class BlockRenderDispatcher {
    public void renderSingleBlock(BlockState state, PoseStack ms, MultiBufferSource buffer, int light, int overlay,
                                  ModelData modelData, RenderType renderType) {
        // Light, overlay and modelData are ignored here, unlike Minecraft's.
        buffer.getBuffer(renderType != null ? renderType : RenderType.solid()).draw(state.toString(), ms);
    }
}
