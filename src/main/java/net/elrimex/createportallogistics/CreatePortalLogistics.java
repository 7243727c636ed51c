/*
 * Loads the mod under the id createportallogistics, which also serves as the namespace for its
 * resources. Its common setup listener only writes a log line. On the client distribution it also
 * runs the client init, which registers the Ponder plugin.
 */
package net.elrimex.createportallogistics;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(CreatePortalLogistics.MODID)
public class CreatePortalLogistics {

    public static final String MODID = "createportallogistics";

    public static final Logger LOGGER = LogUtils.getLogger();

    public CreatePortalLogistics(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            CreatePortalLogisticsClient.init();
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Registering Create: Portal Logistics.");
    }
}
