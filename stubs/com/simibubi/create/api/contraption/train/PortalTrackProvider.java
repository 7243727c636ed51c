// Stand-in for Create's PortalTrackProvider: nether portals, linked at 1:8.
package com.simibubi.create.api.contraption.train;

import net.createmod.catnip.math.BlockFace;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface PortalTrackProvider {
    int SEARCH_RANGE = 8;

    /** face: the block just beyond the linked portal, facing back toward it. */
    record Exit(ServerLevel level, BlockFace face) {}

    static boolean isSupportedPortal(BlockState state) { return state.getBlock() == Blocks.NETHER_PORTAL; }

    static Exit getOtherSide(ServerLevel level, BlockFace inboundFace) {
        boolean toNether = level.dimension().equals(Level.OVERWORLD);
        ServerLevel other = level.getServer().getLevel(toNether ? Level.NETHER : Level.OVERWORLD);
        BlockPos portal = inboundFace.getConnectedPos();
        BlockPos target = toNether ? new BlockPos(Math.floorDiv(portal.getX(), 8), portal.getY(), Math.floorDiv(portal.getZ(), 8))
                : new BlockPos(portal.getX() * 8, portal.getY(), portal.getZ() * 8);
        BlockPos nearest = null;
        for (int dx = -SEARCH_RANGE; dx <= SEARCH_RANGE; dx++)
            for (int dy = -SEARCH_RANGE; dy <= SEARCH_RANGE; dy++)
                for (int dz = -SEARCH_RANGE; dz <= SEARCH_RANGE; dz++) {
                    BlockPos pos = target.offset(dx, dy, dz);
                    if (isSupportedPortal(other.getBlockState(pos)) && (nearest == null || pos.distManhattan(target) < nearest.distManhattan(target)))
                        nearest = pos;
                }
        Direction travel = inboundFace.getFace();
        return nearest == null ? null : new Exit(other, new BlockFace(nearest.relative(travel), travel.getOpposite()));
    }
}
