/*
 * Checks the dedicated server dist: the mod still logs its registration, no ponder plugin is
 * added, BeltInventory still implements BeltInventoryAccessor, and BeltBlockEntity gains no
 * createportallogistics_firstTick field.
 */
package net.elrimex.createportallogistics;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;

import net.createmod.ponder.foundation.PonderIndex;
import net.elrimex.createportallogistics.mixin.BeltInventoryAccessor;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own with fml.dist=DEDICATED_SERVER (see the pom). */
class DedicatedServerTest {
    @Test
    void dedicatedServerLoadsTheModWithoutClientParts() {
        // Reading ModLoadTest.LOG triggers that class's single mod load in this JVM.
        assertTrue(ModLoadTest.LOG.contains("Registering Create: Portal Logistics."), ModLoadTest.LOG);
        assertTrue(PonderIndex.getPlugins().isEmpty());
        assertTrue(BeltInventoryAccessor.class.isAssignableFrom(BeltInventory.class));
        assertThrows(NoSuchFieldException.class, () -> BeltBlockEntity.class.getDeclaredField("createportallogistics_firstTick"));
    }
}
