// Loader stand-in: constructs each @Mod class found beside neoforge.mods.toml with the mod bus, then posts common setup.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import net.createmod.ponder.foundation.PonderIndex;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;

public class ModLoader {
    public static void loadMods() throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        Path root = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            if (!new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/neoforged/fml/common/Mod;")) continue;
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> modClass = Class.forName(name.substring(0, name.length() - 6));
            // Only a constructor taking (IEventBus, ModContainer) works here, while NeoForge
            // accepts other mixes of its injectable parameters.
            if (modClass.isAnnotationPresent(Mod.class))
                modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
        }
        modBus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) PonderIndex.registerAll();
    }
}
