/*
 * Exposes BeltInventory's toInsert list of items queued for a belt, so the portal eject hook can
 * reposition items it just inserted.
 */
package net.elrimex.createportallogistics.mixin;

import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = BeltInventory.class, remap = false)
public interface BeltInventoryAccessor {
    @Accessor("toInsert")
    List<TransportedItemStack> getToInsert();
}
