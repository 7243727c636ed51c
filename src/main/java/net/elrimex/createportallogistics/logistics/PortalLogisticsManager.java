package net.elrimex.createportallogistics.logistics;

import com.simibubi.create.api.contraption.train.PortalTrackProvider;

import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.createmod.catnip.math.BlockFace;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;

public class PortalLogisticsManager {

    /**
     * Chunk ticket keyed by the exit belt position; it lapses after 600 ticks (30 seconds at 20
     * ticks per second) unless renewed.
     */
    public static final TicketType<BlockPos> ITEM_PORTAL_TICKET = TicketType.create("createportallogistics:item",
        Comparator.comparingLong(BlockPos::asLong), 600);

    /**
     * Keyed by dimension, position and face; entries are overwritten on refresh and all are
     * dropped when the game time goes back, as it does when another world is loaded.
     */
    private static final Map<FaceKey, CachedExit> EXIT_CACHE = new ConcurrentHashMap<>();

    /**
     * Gets the other side of a belt-portal pair, with caching.
     */
    public static PortalTrackProvider.Exit getExit(ServerLevel level, BlockFace inboundFace) {
        FaceKey key = new FaceKey(GlobalPos.of(level.dimension(), inboundFace.getPos()), inboundFace.getFace());
        CachedExit cached = EXIT_CACHE.get(key);
        long time = level.getGameTime();
        if (cached != null && time < cached.timestamp) {
            EXIT_CACHE.clear();
            cached = null;
        }

        // Cache is valid if it's not too old (1 second) and the portal is still present.
        if (cached != null && (time - cached.timestamp < 20)) {
            // Only the portal block is rechecked, so a cached null exit is also reused for up to
            // 20 ticks while the portal stands.
            if (cached.isValid(level, inboundFace)) {
                return cached.exit;
            }
        }

        // Cache miss or invalid, perform expensive search
        PortalTrackProvider.Exit exit = PortalTrackProvider.getOtherSide(level, inboundFace);

        // Store in cache (even if null, to avoid repeated failures, but null will be invalidated if the portal is broken)
        EXIT_CACHE.put(key, new CachedExit(exit, time));

        return exit;
    }

    private record FaceKey(GlobalPos pos, Direction face) {}

    private static class CachedExit {
        final PortalTrackProvider.Exit exit;
        final long timestamp;

        CachedExit(PortalTrackProvider.Exit exit, long timestamp) {
            this.exit = exit;
            this.timestamp = timestamp;
        }

        boolean isValid(ServerLevel level, BlockFace inboundFace) {
            // Just a quick check to see if the portal block is still there
            return PortalTrackProvider.isSupportedPortal(level.getBlockState(inboundFace.getConnectedPos()));
        }
    }
}
