// Stand-in for Create's BeltBlockEntity.
package com.simibubi.create.content.kinetics.belt;

import java.util.Optional;

import com.simibubi.create.content.kinetics.belt.behaviour.DirectBeltInputBehaviour;
import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;

import net.minecraft.core.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BeltBlockEntity extends BlockEntity {
    public int beltLength;
    public int index;
    public BlockPos controller;
    public Optional<DyeColor> color = Optional.empty();
    public final DirectBeltInputBehaviour inputBehaviour = new DirectBeltInputBehaviour(this);
    private float speed;
    private BeltInventory inventory;

    public BeltBlockEntity(Level level, BlockPos pos) { super(level, pos); }
    public boolean isController() { return worldPosition.equals(controller); }

    public BeltInventory getInventory() {
        // If the controller's block entity is gone this throws, where Create's getInventory
        // returns null.
        if (!isController()) return ((BeltBlockEntity) level.getBlockEntity(controller)).getInventory();
        if (inventory == null) inventory = new BeltInventory(this);
        return inventory;
    }

    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }

    public Direction getMovementFacing() {
        Direction facing = getBlockState().getValue(BeltBlock.HORIZONTAL_FACING);
        return speed < 0 ? facing.getOpposite() : facing;
    }

    @Override
    public void tick() {
        if (isController()) getInventory().tick();
    }
}
