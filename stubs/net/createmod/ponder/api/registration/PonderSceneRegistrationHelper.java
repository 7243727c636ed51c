// Stand-in for Ponder's PonderSceneRegistrationHelper.
package net.createmod.ponder.api.registration;

import java.util.List;

import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.PonderScene;

public record PonderSceneRegistrationHelper<T>(String namespace, List<PonderSceneRegistrationHelper.StoryBoardEntry<T>> entries) {
    public record StoryBoardEntry<T>(String namespace, T component, String schematicPath, PonderStoryBoard board, List<T> tags) {
        /**
         * Runs the board without reading schematicPath, whereas Ponder loads the scene's schematic
         * from it.
         */
        public PonderScene build() {
            SceneBuilder builder = new SceneBuilder(new PonderScene(namespace));
            board.program(builder, new SceneBuildingUtil());
            return builder.getScene();
        }
    }

    @SafeVarargs
    public final void addStoryBoard(T component, String schematicPath, PonderStoryBoard storyBoard, T... tags) {
        entries.add(new StoryBoardEntry<>(namespace, component, schematicPath, storyBoard, List.of(tags)));
    }
}
