// Stand-in for Create's AllCreatePonderTags.
package com.simibubi.create.infrastructure.ponder;

import net.minecraft.resources.ResourceLocation;

public class AllCreatePonderTags {
    public static final ResourceLocation LOGISTICS = ResourceLocation.fromNamespaceAndPath("create", "logistics");
}
