// Stand-in for Create's TransportedItemStack.
package com.simibubi.create.content.kinetics.belt.transport;

import net.minecraft.world.item.ItemStack;

public class TransportedItemStack {
    public ItemStack stack;
    public float beltPosition;

    public TransportedItemStack(ItemStack stack) { this.stack = stack; }

    public TransportedItemStack copy() {
        // Shares the ItemStack, where Create's copy copies it.
        TransportedItemStack copy = new TransportedItemStack(stack);
        copy.beltPosition = beltPosition;
        return copy;
    }
}
