// Stand-in for NeoForge's FMLEnvironment: the side comes from fml.dist, as Mixin's does.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.valueOf(System.getProperty("fml.dist", "CLIENT"));
}
