// Stand-in for Create's AllItems.
package com.simibubi.create;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class AllItems {
    public static final ItemEntry BELT_CONNECTOR = new ItemEntry(ResourceLocation.fromNamespaceAndPath("create", "belt_connector"));
    public static final ItemEntry BRASS_INGOT = new ItemEntry(ResourceLocation.fromNamespaceAndPath("create", "brass_ingot"));

    public record ItemEntry(ResourceLocation id) {
        public ResourceLocation getId() { return id; }
        public ItemStack asStack() { return new ItemStack(id.toString(), 1); }
    }
}
