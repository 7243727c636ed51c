// Stand-in for Catnip's AngleHelper.
package net.createmod.catnip.math;

import net.minecraft.core.Direction;

public class AngleHelper {
    /** Degrees about Y, from SOUTH toward WEST. */
    public static float horizontalAngle(Direction facing) {
        return (float) (Math.toDegrees(Math.atan2(-facing.getStepX(), facing.getStepZ())) + 360) % 360;
    }

    public static float rad(double degrees) { return (float) Math.toRadians(degrees); }
}
