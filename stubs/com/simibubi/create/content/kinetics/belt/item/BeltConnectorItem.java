// Stand-in for Create's BeltConnectorItem: lays a straight, level belt at a given speed.
package com.simibubi.create.content.kinetics.belt.item;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.belt.*;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BeltConnectorItem {
    /**
     * Takes a speed and lays only level belts; Create's belts get their speed from kinetics and
     * can slope.
     */
    public static BeltBlockEntity createBelt(Level level, BlockPos start, BlockPos end, float speed) {
        BlockPos diff = end.subtract(start);
        Direction facing = diff.getX() > 0 ? Direction.EAST : diff.getX() < 0 ? Direction.WEST : diff.getZ() > 0 ? Direction.SOUTH : Direction.NORTH;
        int length = start.distManhattan(end) + 1;
        BlockState state = AllBlocks.BELT.getDefaultState().setValue(BeltBlock.HORIZONTAL_FACING, facing);
        for (int i = 0; i < length; i++) {
            BlockPos pos = start.relative(facing, i);
            level.setBlock(pos, state.setValue(BeltBlock.PART, i == 0 ? BeltPart.START : i == length - 1 ? BeltPart.END : BeltPart.MIDDLE), 3);
            BeltBlockEntity be = new BeltBlockEntity(level, pos);
            be.controller = start;
            be.beltLength = length;
            be.index = i;
            be.setSpeed(speed);
            level.setBlockEntity(be);
        }
        return (BeltBlockEntity) level.getBlockEntity(start);
    }
}
