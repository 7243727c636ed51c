// Stand-in for Create's BlockEntityBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class BlockEntityBehaviour {
    /** Belt segments are the only block entities here with a behaviour, their input. */
    public static <T extends BlockEntityBehaviour> T get(Level level, BlockPos pos, Class<T> type) {
        return level.getBlockEntity(pos) instanceof BeltBlockEntity belt && type.isInstance(belt.inputBehaviour)
                ? type.cast(belt.inputBehaviour) : null;
    }
}
