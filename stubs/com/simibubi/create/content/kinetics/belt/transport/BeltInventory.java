// Stand-in for Create's BeltInventory.
package com.simibubi.create.content.kinetics.belt.transport;

import java.util.*;

import com.simibubi.create.content.kinetics.belt.*;

public class BeltInventory {
    public final BeltBlockEntity belt;
    public boolean beltMovementPositive;
    private final List<TransportedItemStack> items = new ArrayList<>();
    private final List<TransportedItemStack> toInsert = new ArrayList<>();

    public BeltInventory(BeltBlockEntity belt) { this.belt = belt; }

    public void addItem(TransportedItemStack stack) { toInsert.add(stack); }
    public List<TransportedItemStack> getTransportedItems() { return items; }

    /**
     * Items pass through one another and are only recorded as drops at the end; Create's tick
     * keeps them spaced and hands them on to what lies beyond the belt.
     */
    public void tick() {
        items.addAll(toInsert);
        toInsert.clear();
        float beltSpeed = belt.getSpeed() / 480f; // blocks per tick
        if (beltSpeed == 0) return;
        beltMovementPositive = beltSpeed > 0;
        float diffToEnd = 0;
        for (Iterator<TransportedItemStack> iterator = items.iterator(); iterator.hasNext(); ) {
            TransportedItemStack item = iterator.next();
            diffToEnd = (beltMovementPositive ? belt.beltLength : 0) - item.beltPosition;
            float movement = beltMovementPositive ? Math.min(beltSpeed, diffToEnd) : Math.max(beltSpeed, diffToEnd);
            item.beltPosition += movement;
            if (movement == diffToEnd) {
                eject(item);
                iterator.remove();
            }
        }
    }

    private void eject(TransportedItemStack stack) {
        belt.getLevel().drops.add(Map.entry(BeltHelper.getPositionForOffset(belt, beltMovementPositive ? belt.beltLength : -1), stack.stack));
    }
}
