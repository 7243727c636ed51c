// Stand-in for Create's BeltVisual.
package com.simibubi.create.content.kinetics.belt;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class BeltVisual {
    public final BeltPart part;
    public final Direction facing;

    /**
     * Only reads the state, unlike Create's, which builds the belt's instances.
     */
    public BeltVisual(VisualizationContext context, BeltBlockEntity be, float partialTick) {
        BlockState state = be.getBlockState();
        part = state.getValue(BeltBlock.PART);
        facing = state.getValue(BeltBlock.HORIZONTAL_FACING);
    }
}
