/*
 * Client-only pieces: the partial model for the portal overlay drawn by BeltRendererMixin, and
 * init, which registers the Ponder plugin when the mod constructor runs on the client.
 */
package net.elrimex.createportallogistics;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.resources.ResourceLocation;
import net.elrimex.createportallogistics.ponder.PortalLogisticsPonderPlugin;

public class CreatePortalLogisticsClient {

    public static final PartialModel BELT_PORTAL = PartialModel.of(ResourceLocation.fromNamespaceAndPath(
            CreatePortalLogistics.MODID, "block/portal_belt"));

    public static void init() {
        PonderIndex.addPlugin(new PortalLogisticsPonderPlugin());
    }
}
