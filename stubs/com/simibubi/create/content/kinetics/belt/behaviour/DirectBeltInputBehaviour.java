// Stand-in for Create's DirectBeltInputBehaviour.
package com.simibubi.create.content.kinetics.belt.behaviour;

import com.simibubi.create.content.kinetics.belt.*;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public class DirectBeltInputBehaviour extends BlockEntityBehaviour {
    public static final Class<DirectBeltInputBehaviour> TYPE = DirectBeltInputBehaviour.class;
    private final BeltBlockEntity segment;

    public DirectBeltInputBehaviour(BeltBlockEntity segment) { this.segment = segment; }
    public boolean canInsertFromSide(Direction side) { return side.getAxis() != Direction.Axis.Y; }

    /** Queues a copy at the segment's middle, or at the belt's very end when it comes in through that end; takes it all. */
    public ItemStack handleInsertion(TransportedItemStack stack, Direction side, boolean simulate) {
        // Takes the whole stack every time, where Create's belt input can hand back a stack it has
        // no room for.
        if (simulate) return ItemStack.EMPTY;
        Direction facing = segment.getBlockState().getValue(BeltBlock.HORIZONTAL_FACING);
        TransportedItemStack inserted = stack.copy();
        inserted.beltPosition = segment.index + .5f;
        if (segment.index == 0 && side == facing.getOpposite()) inserted.beltPosition = 0;
        if (segment.index == segment.beltLength - 1 && side == facing) inserted.beltPosition = segment.beltLength;
        segment.getInventory().addItem(inserted);
        return ItemStack.EMPTY;
    }
}
