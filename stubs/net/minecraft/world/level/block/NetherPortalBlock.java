// Stand-in for Minecraft's NetherPortalBlock.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class NetherPortalBlock extends Block {
    public static final Property<Direction.Axis> AXIS = new Property<>("axis");

    public NetherPortalBlock() { super("minecraft:nether_portal", Map.of(AXIS, Direction.Axis.X)); }
}
