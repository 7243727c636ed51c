// Stand-in for Create's BeltRenderer.
package com.simibubi.create.content.kinetics.belt;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.createmod.catnip.render.SpriteShiftEntry;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public class BeltRenderer {
    public void renderSafe(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        // Draws only the items, where Create's can also draw the belt.
        renderItems(be, partialTicks, ms, buffer, light, overlay);
    }

    protected void renderItems(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        if (!be.isController()) return;
        for (TransportedItemStack item : be.getInventory().getTransportedItems())
            buffer.getBuffer(RenderType.solid()).draw(item.stack + " at " + item.beltPosition, ms);
    }

    public static PartialModel getBeltPartial(boolean diagonal, boolean start, boolean end, boolean bottom) {
        return PartialModel.of(ResourceLocation.fromNamespaceAndPath("create", "block/belt/" + (diagonal ? "diagonal_" : "")
                + (start ? "start" : end ? "end" : "middle") + (bottom ? "_bottom" : "")));
    }

    public static SpriteShiftEntry getSpriteShiftEntry(DyeColor color, boolean diagonal, boolean bottom) {
        // Ignores its arguments and returns one fixed entry, where Create's chooses by colour,
        // slope and bottom.
        return new SpriteShiftEntry(new TextureAtlasSprite(0, 1));
    }
}
