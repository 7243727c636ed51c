/*
 * Registers the belt portal storyboard with Ponder under the mod's id. registerScenes attaches
 * BeltPortalScenes.interdimensionalLogistics to Create's belt connector item with the
 * "belt/portal_logistics" path and the logistics tag, so the scene appears in that item's ponder
 * entries.
 */
package net.elrimex.createportallogistics.ponder;

import com.simibubi.create.AllItems;
import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;
import net.elrimex.createportallogistics.CreatePortalLogistics;

public class PortalLogisticsPonderPlugin implements PonderPlugin {
   public String getModId() {
      return CreatePortalLogistics.MODID;
   }

   public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
      CreatePortalLogistics.LOGGER.info("Registering ponder scrnes for createportallogistics.");
      helper.addStoryBoard(
         AllItems.BELT_CONNECTOR.getId(),
         "belt/portal_logistics",
         BeltPortalScenes::interdimensionalLogistics,
         AllCreatePonderTags.LOGISTICS
      );
   }
}
