// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.Map;

public class Blocks {
    public static final Block AIR = new Block("minecraft:air", Map.of());
    public static final Block OBSIDIAN = new Block("minecraft:obsidian", Map.of());
    public static final Block NETHER_PORTAL = new NetherPortalBlock();
    public static final Block POLISHED_ANDESITE = new Block("minecraft:polished_andesite", Map.of());
}
