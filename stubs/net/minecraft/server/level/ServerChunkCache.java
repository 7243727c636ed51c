// Stand-in for Minecraft's ServerChunkCache.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    public record Ticket(TicketType<?> type, ChunkPos pos, int radius, Object value) {}

    public final Set<Ticket> tickets = new LinkedHashSet<>();

    /**
     * Only records the ticket; no chunk is loaded.
     */
    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) {
        tickets.add(new Ticket(type, pos, radius, value));
    }
}
