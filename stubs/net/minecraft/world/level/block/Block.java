// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    public static final int UPDATE_ALL = 3;

    private final String id;
    private final BlockState defaultState;

    public Block(String id, Map<Property<?>, Comparable<?>> defaults) {
        this.id = id;
        this.defaultState = new BlockState(this, defaults);
    }

    public BlockState defaultBlockState() { return defaultState; }

    @Override
    public String toString() { return id; }
}
