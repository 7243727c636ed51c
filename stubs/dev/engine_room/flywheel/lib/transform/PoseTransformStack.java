// Stand-in for Flywheel's PoseTransformStack: keeps no transform.
package dev.engine_room.flywheel.lib.transform;

public class PoseTransformStack {
    /**
     * Each method here changes nothing, unlike Flywheel's, which transform the pose.
     */
    public PoseTransformStack center() { return this; }
    public PoseTransformStack uncenter() { return this; }
    public PoseTransformStack rotateXDegrees(float degrees) { return this; }
    public PoseTransformStack rotateYDegrees(float degrees) { return this; }
    public PoseTransformStack rotateZDegrees(float degrees) { return this; }
}
