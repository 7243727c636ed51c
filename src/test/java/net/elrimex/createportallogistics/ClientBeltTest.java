/*
 * Checks portal-facing belts on a client Level: a particle burst at each portal a belt end faces,
 * block updates on both ends when such a portal comes or goes, the part the visual reports, and
 * what the renderer draws into a portal. Tests build belts and portals with the helpers from Main
 * and read the level's particles, blockUpdates and drops.
 */
package net.elrimex.createportallogistics;

import static example.Main.*;
import static net.elrimex.createportallogistics.PortalLogisticsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.content.kinetics.belt.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** Belts from z 0 to 2 on a client level: a portal at z 3 faces the END, at z -1 the START. */
class ClientBeltTest {
    final Level level = new Level(true);

    /**
     * Runs Minecraft's queued tasks after the level tick, so scheduled work lands before the
     * checks.
     */
    void clientTick() {
        level.tick();
        Minecraft.getInstance().runAllTasks();
    }

    /** Also the portal transfer on the client: the item rides into the portal and leaves the belt, not dropped. */
    @Test
    void watcherBurstsAtEachEndPortalAndRefreshesTheEndsWhenOneComesOrGoes() {
        portal(level, 0, 3);
        portal(level, 0, -1);
        BeltBlockEntity belt = belt(level, 0, 0, 2, 32, 1.5f);
        BlockState start = belt.getBlockState(), end = level.getBlockState(new BlockPos(0, 64, 2));
        level.blockUpdates.clear();
        clientTick();
        clientTick();
        assertEquals(40, level.particles.stream().filter(p -> p.z() >= 3 && p.z() < 4 && p.y() >= 64 && p.y() < 65).count());
        // At 40 particles a burst, 80 after two ticks means each of the two portals burst once,
        // not every tick.
        assertEquals(80, level.particles.size());
        assertEquals(List.of(), level.blockUpdates);

        level.setBlock(new BlockPos(0, 64, -1), Blocks.AIR.defaultBlockState(), 3);
        clientTick();
        level.setBlock(new BlockPos(0, 64, 3), Blocks.AIR.defaultBlockState(), 3);
        level.blockUpdates.clear();
        clientTick();
        assertEquals(80, level.particles.size());
        // Both ends are set twice, first with CASING on, then back to their state from setup.
        assertEquals(List.of(start.setValue(BeltBlock.CASING, true), start, end.setValue(BeltBlock.CASING, true), end),
                level.blockUpdates.stream().map(Map.Entry::getValue).toList());

        portal(level, 0, 3);
        clientTick();
        assertEquals(120, level.particles.size());
        tick(level, 20);
        // These 20 ticks plus the five client ticks carry the item 25/15 of a block, from 1.5 to
        // about 3.17, past the belt's length of 3.
        assertTrue(onBelt(belt).get(0) > 3);
        tick(level, 10);
        assertEquals(List.of(), onBelt(belt));
        // Near 3.83 the item has left the belt, yet nothing was dropped.
        assertEquals(List.of(), level.drops);
    }

    @Test
    void visualRunsEndsFacingAPortalOnAsMiddle() {
        portal(level, 0, 3);
        portal(level, 0, -1);
        belt(level, 0, 0, 2, 32);
        belt(level, 5, 0, 2, 32);
        level.setBlock(new BlockPos(5, 64, 3), Blocks.OBSIDIAN.defaultBlockState(), 3);
        List<BeltPart> parts = new ArrayList<>();
        for (int x : new int[] {0, 5})
            for (int z = 0; z < 3; z++) parts.add(new BeltVisual(null, (BeltBlockEntity) level.getBlockEntity(new BlockPos(x, 64, z)), 0).part);
        // Ends facing portals report MIDDLE; the x 5 belt, with obsidian past its END, keeps
        // START, MIDDLE, END.
        assertEquals(List.of(BeltPart.MIDDLE, BeltPart.MIDDLE, BeltPart.MIDDLE, BeltPart.START, BeltPart.MIDDLE, BeltPart.END), parts);
    }

    @Test
    void rendererDrawsTheBeltOnIntoAPortalFromTheControllerOnly() {
        portal(level, 0, 3);
        BeltBlockEntity controller = belt(level, 0, 0, 2, 32);
        level.tick();
        PoseStack ms = new PoseStack();
        // Each draw is 2.625 blocks along z from the controller, inside the END's block beside the
        // portal at z 3.
        String at = " at (0.000, -0.010, 2.625)";
        assertEquals("{solid=[" + controller.getBlockState().setValue(BeltBlock.PART, BeltPart.MIDDLE) + at
                + ", create:block/belt/middle scrolled 0.0317" + at + ", create:block/belt/middle_bottom scrolled 0.2817" + at
                + "], translucent=[createportallogistics:block/portal_belt" + at + "]}", render(controller, ms).toString());
        assertTrue(ms.clear() && ms.last().z() == 0);
        // Only the controller draws, so the strip into the portal is drawn once per belt.
        assertEquals(Map.of(), render((BeltBlockEntity) level.getBlockEntity(new BlockPos(0, 64, 2)), ms));

        level.setBlock(new BlockPos(0, 64, 3), Blocks.AIR.defaultBlockState(), 3);
        portal(level, 0, -1);
        level.setBlock(controller.getBlockPos(), controller.getBlockState().setValue(BeltBlock.SLOPE, BeltSlope.UPWARD), 3);
        Map<String, List<String>> diagonal = render(controller, ms);
        // The strip now sits at z -0.625, before the START, mirroring 2.625.
        assertEquals(List.of("createportallogistics:block/portal_belt at (0.000, -0.010, -0.625)"), diagonal.get("translucent"));
        assertEquals(2, diagonal.get("solid").size()); // a diagonal belt has no bottom part
    }
}
