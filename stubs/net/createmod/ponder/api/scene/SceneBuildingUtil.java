// Stand-in for Ponder's SceneBuildingUtil, its selections (lists of positions) and vectors in one.
package net.createmod.ponder.api.scene;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
    public SceneBuildingUtil select() { return this; }
    public SceneBuildingUtil vector() { return this; }

    public List<BlockPos> fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) positions.add(new BlockPos(x, y, z));
        return positions;
    }

    public List<BlockPos> position(int x, int y, int z) { return fromTo(x, y, z, x, y, z); }

    /** A scene's bounds come from its schematic, which is not shipped: a layer here spans a 5 wide plate. */
    public List<BlockPos> layer(int y) { return fromTo(0, y, 0, 4, y, 4); }

    public Vec3 of(double x, double y, double z) { return new Vec3(x, y, z); }
    public Vec3 centerOf(int x, int y, int z) { return of(x + .5, y + .5, z + .5); }
    public Vec3 topOf(int x, int y, int z) { return of(x + .5, y + 1, z + .5); }
}
