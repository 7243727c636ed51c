/*
 * Loads the mods once with stderr captured as the log. It then checks on the client dist that the
 * mod registers, that its ponder plugin is the only one, and that the belt connector has exactly
 * one scene, with its tag, texts, blocks and belt data.
 */
package net.elrimex.createportallogistics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import com.simibubi.create.AllItems;
import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;

import net.createmod.ponder.foundation.*;
import net.elrimex.createportallogistics.ponder.PortalLogisticsPonderPlugin;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** On the client dist, fml.dist's default; DedicatedServerTest runs on the other. */
class ModLoadTest {
    /**
     * Static, so the load runs once at class initialization and every reader of LOG sees the same
     * text.
     */
    static final String LOG = loadModCapturingLog();

    static String loadModCapturingLog() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            ModLoader.loadMods();
            return log.toString();
        } catch (Exception e) {
            // A checked exception cannot leave a static initializer, so the failure is rethrown
            // unchecked and the class fails to initialize.
            throw new AssertionError(e);
        } finally {
            // Restores the real stderr whether loading succeeded or not.
            System.setErr(err);
        }
    }

    @Test
    void clientLoadsTheModWithItsPonderPlugin() {
        assertTrue(LOG.contains("Registering Create: Portal Logistics."), LOG);
        assertInstanceOf(PortalLogisticsPonderPlugin.class, PonderIndex.getPlugins().get(0));
        assertEquals(1, PonderIndex.getPlugins().size());
    }

    @Test
    void beltConnectorHasTheInterdimensionalScene() {
        var boards = PonderIndex.getStoryBoards(AllItems.BELT_CONNECTOR.getId());
        assertEquals(List.of(AllCreatePonderTags.LOGISTICS), boards.get(0).tags());
        PonderScene scene = boards.get(0).build();
        assertEquals("Interdimensional Belt Logistics", scene.title);
        assertEquals(4, scene.texts.size());
        scene.texts.forEach(text -> assertTrue(text.matches("[A-Z][a-z ,]+"), text));
        List<String> blocks = scene.blocks.values().stream().map(state -> state.getBlock().toString()).toList();
        assertEquals(14, Collections.frequency(blocks, Blocks.OBSIDIAN.toString()));
        assertEquals(6, Collections.frequency(blocks, Blocks.NETHER_PORTAL.toString()));
        assertEquals(3, scene.blockEntityData.size());
        // All three segments carry the same belt data: length 3, speed 32, controller at (1, 2,
        // 0).
        scene.blockEntityData.values().forEach(data -> assertEquals("{Length=3, Speed=32.0, Controller={X=1, Y=2, Z=0}}", data.toString()));
        assertEquals(1, boards.size());
    }
}
