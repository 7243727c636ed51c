// Stand-in for Ponder's PonderIndex.
package net.createmod.ponder.foundation;

import java.util.*;

import net.createmod.ponder.api.registration.*;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper.StoryBoardEntry;
import net.minecraft.resources.ResourceLocation;

public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    private static final List<StoryBoardEntry<ResourceLocation>> STORY_BOARDS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }
    public static List<PonderPlugin> getPlugins() { return PLUGINS; }

    public static void registerAll() {
        PLUGINS.forEach(plugin -> plugin.registerScenes(new PonderSceneRegistrationHelper<>(plugin.getModId(), STORY_BOARDS)));
    }

    public static List<StoryBoardEntry<ResourceLocation>> getStoryBoards(ResourceLocation component) {
        return STORY_BOARDS.stream().filter(entry -> entry.component().equals(component)).toList();
    }
}
