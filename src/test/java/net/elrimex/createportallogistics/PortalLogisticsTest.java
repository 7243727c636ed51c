/*
 * Checks item transfer through nether portals on the server: items ridden into a portal reappear
 * on the belt beyond the linked one, with a ticket on the exit chunk; an unlinked portal or no
 * exit belt leaves normal ejection; and exit lookups are cached for 20 ticks. Each test ticks a
 * new MinecraftServer's levels directly.
 */
package net.elrimex.createportallogistics;

import static example.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import net.createmod.catnip.math.BlockFace;
import net.elrimex.createportallogistics.logistics.PortalLogisticsManager;
import net.elrimex.createportallogistics.mixin.BeltInventoryAccessor;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerChunkCache.Ticket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** Belts move a fifteenth of a block a tick. Each test has its own x: the exit cache outlives a server. */
class PortalLogisticsTest {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel overworld = server.getLevel(Level.OVERWORLD), nether = server.getLevel(Level.NETHER);

    static List<Float> positions(List<TransportedItemStack> items) { return items.stream().map(item -> item.beltPosition).toList(); }

    static List<Float> onBelt(BeltBlockEntity belt) { return positions(belt.getInventory().getTransportedItems()); }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /** Two items ride half a block past the END (or START), and start half a block inside the exit portal. */
    void itemsCross(int x, float speed, int exitStart, float entry) {
        portal(overworld, x, 3);
        portal(nether, x / 8, 0);
        // Forward belts run z 0 to 2 toward the portal at z 3; backward ones run z 4 to 6, their
        // START next to it.
        BeltBlockEntity belt = speed > 0 ? belt(overworld, x, 0, 2, speed, .5f, 1.5f) : belt(overworld, x, 4, 6, speed, 2.5f, 1.5f);
        // The exit belt runs z 1 to 3 going forward, its START by the nether portal at z 0, or z
        // -3 to -1 going backward, its END by it.
        BeltBlockEntity exit = belt(nether, x / 8, exitStart, exitStart + 2, speed);
        tick(overworld, 25);
        // 25 ticks at 1/15 block move the item at 1.5 to about 3.17 going forward, past the length
        // of 3, or to about -0.17 going backward.
        assertTrue(speed > 0 ? onBelt(belt).get(1) > 3 : onBelt(belt).get(1) < 0);
        tick(overworld, 30);
        assertEquals(List.of(), onBelt(belt));
        assertEquals(List.of(), overworld.drops);
        // The exit belt has not ticked yet, so both items still wait in its insert queue at the
        // given entry position.
        assertEquals(List.of(entry, entry), positions(((BeltInventoryAccessor) exit.getInventory()).getToInsert()));
        BlockPos exitPos = new BlockPos(x / 8, 64, speed > 0 ? 1 : -1);
        assertEquals(Set.of(new Ticket(PortalLogisticsManager.ITEM_PORTAL_TICKET, new ChunkPos(exitPos), 3, exitPos)),
                nether.getChunkSource().tickets);
        tick(nether, 30);
        // 30 nether ticks move each item 2 blocks: from -0.5 to 1.5 going forward, from 3.5 to 1.5
        // going backward.
        onBelt(exit).forEach(position -> assertEquals(1.5, position, 1e-4));
    }

    @Test
    void itemsRideIntoThePortalAndOutOntoTheBeltBeyondTheLinkedOne() {
        itemsCross(16, 32, 1, -.5f);
    }

    @Test
    void itemsLeavingPastTheStartComeInAtTheEndOfTheExitBelt() {
        itemsCross(32, -32, -3, 3.5f);
    }

    @Test
    void unlinkedPortalOrNoBeltBeyondTheLinkedOneEjectsNormally() {
        portal(overworld, 48, 3);
        portal(overworld, 160, 3);
        // 160 / 8 = 20 links the second portal; 48 / 8 = 6 is 14 blocks from that nether portal,
        // so the first stays unlinked.
        portal(nether, 20, 0);
        BeltBlockEntity unlinked = belt(overworld, 48, 0, 2, 32, 1, 2);
        BeltBlockEntity noExitBelt = belt(overworld, 160, 0, 2, 32, 1, 2);
        tick(overworld, 20);
        assertEquals(1, onBelt(unlinked).size()); // an unlinked portal lets no item past the END
        assertEquals(2, onBelt(noExitBelt).size());
        tick(overworld, 20);
        // All four items are dropped; no belt handed any to the nether, which gets no ticket.
        assertEquals(4, overworld.drops.size());
        assertEquals(Set.of(), nether.getChunkSource().tickets);
    }

    @Test
    void exitLookupIsKeptFor20TicksWhileThePortalStands() {
        portal(overworld, 80, 3);
        portal(nether, 10, 0);
        BlockFace inbound = new BlockFace(new BlockPos(80, 64, 2), Direction.SOUTH);
        var exit = PortalLogisticsManager.getExit(overworld, inbound);
        nether.setBlock(new BlockPos(10, 64, 0), Blocks.AIR.defaultBlockState(), 3);
        List<Object> found = new ArrayList<>();
        for (int tick = 0; tick <= 40; tick++, overworld.tick()) {
            // Placed at tick 25, the portal stays hidden behind the cached null until tick 40.
            if (tick == 25) portal(nether, 10, 0);
            found.add(PortalLogisticsManager.getExit(overworld, inbound));
        }
        assertEquals(Collections.nCopies(20, exit), found.subList(0, 20));
        assertEquals(Collections.nCopies(20, null), found.subList(20, 40), "a found null is kept too");
        assertEquals(exit, found.get(40));
        MinecraftServer next = new MinecraftServer(); // another world, its clock back at 0
        portal(next.getLevel(Level.OVERWORLD), 80, 3);
        portal(next.getLevel(Level.NETHER), 10, 0);
        // A new server gets its own lookup: the exit lies in that server's nether.
        assertSame(next.getLevel(Level.NETHER), PortalLogisticsManager.getExit(next.getLevel(Level.OVERWORLD), inbound).level());
    }
}
