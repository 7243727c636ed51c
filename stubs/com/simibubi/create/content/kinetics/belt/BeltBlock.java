// Stand-in for Create's BeltBlock.
package com.simibubi.create.content.kinetics.belt;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BeltBlock extends Block {
    public static final Property<Boolean> CASING = new Property<>("casing");
    public static final Property<BeltPart> PART = new Property<>("part");
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
    public static final Property<BeltSlope> SLOPE = new Property<>("slope");

    /**
     * Unlike Create's BeltBlock, the state here has no waterlogged property.
     */
    public BeltBlock() {
        super("create:belt", Map.of(CASING, false, PART, BeltPart.START, HORIZONTAL_FACING, Direction.NORTH, SLOPE, BeltSlope.HORIZONTAL));
    }
}
