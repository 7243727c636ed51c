// Stand-in for Create's BeltHelper.
package com.simibubi.create.content.kinetics.belt;

import net.minecraft.core.BlockPos;

public class BeltHelper {
    public static BlockPos getPositionForOffset(BeltBlockEntity be, int offset) {
        // Ignores slope, which Create's version adds as a vertical offset.
        return be.controller.relative(be.getBlockState().getValue(BeltBlock.HORIZONTAL_FACING), offset);
    }
}
