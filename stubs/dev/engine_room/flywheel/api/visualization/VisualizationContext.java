// Stand-in for Flywheel's VisualizationContext.
package dev.engine_room.flywheel.api.visualization;

public interface VisualizationContext {}
