// Stand-in for Ponder's PonderScene.
package net.createmod.ponder.foundation;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.InputStreamReader;
import java.util.*;

import com.google.gson.Gson;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class PonderScene {
    private final String namespace;
    private final Map<?, ?> lang;
    public String title;
    public final List<String> texts = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Map<BlockPos, CompoundTag> blockEntityData = new LinkedHashMap<>();

    public PonderScene(String namespace) {
        this.namespace = namespace;
        lang = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"), UTF_8), Map.class);
    }

    /** Where the lang file has no text, the fallback, or the key when that is null. */
    public String translate(String key, String fallback) {
        Object text = lang.get(namespace + key);
        return text != null ? text.toString() : fallback != null ? fallback : namespace + key;
    }
}
