// Stand-in for Create's AllBlocks.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.belt.BeltBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AllBlocks {
    public static final BlockEntry BELT = new BlockEntry(new BeltBlock());

    public record BlockEntry(Block block) {
        public BlockState getDefaultState() { return block.defaultBlockState(); }
    }
}
