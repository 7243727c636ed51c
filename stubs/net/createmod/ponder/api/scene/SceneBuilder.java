// Stand-in for Ponder's SceneBuilder and its instructions, in one: keeps the title, texts, blocks and block entity data.
package net.createmod.ponder.api.scene;

import java.util.List;
import java.util.function.Consumer;

import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    private final PonderScene scene;

    public SceneBuilder(PonderScene scene) { this.scene = scene; }
    public PonderScene getScene() { return scene; }
    public SceneBuilder world() { return this; }
    public SceneBuilder overlay() { return this; }
    public SceneBuilder effects() { return this; }
    public void title(String sceneId, String title) { scene.title = scene.translate(".ponder." + sceneId + ".header", title); }
    /**
     * configureBasePlate, idle, showSection, setKineticSpeed and the belt, text and particle calls
     * do nothing here, unlike Ponder's, which change the scene.
     */
    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {}
    public void idle(int ticks) {}

    public void setBlocks(List<BlockPos> selection, BlockState state, boolean spawnParticles) {
        selection.forEach(pos -> setBlock(pos, state, spawnParticles));
    }

    /**
     * spawnParticles is ignored, and the state is only recorded.
     */
    public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) { scene.blocks.put(pos, state); }
    public void showSection(List<BlockPos> selection, Direction fadeInDirection) {}

    public <T extends BlockEntity> void modifyBlockEntityNBT(List<BlockPos> selection, Class<T> type, Consumer<CompoundTag> modifier) {
        selection.forEach(pos -> modifier.accept(scene.blockEntityData.computeIfAbsent(pos, key -> new CompoundTag())));
    }

    public void setKineticSpeed(List<BlockPos> selection, float speed) {}
    public void createItemOnBelt(BlockPos beltLocation, Direction insertionSide, ItemStack stack) {}
    public void removeItemsFromBelt(BlockPos beltLocation) {}
    public SceneBuilder showText(int duration) { return this; }

    public SceneBuilder sharedText(String key) {
        scene.texts.add(scene.translate(".ponder.shared." + key, null));
        return this;
    }

    public SceneBuilder pointAt(Vec3 vec) { return this; }
    public SceneBuilder placeNearTarget() { return this; }
    public ParticleOptions simpleParticleEmitter(ParticleOptions data, Vec3 motion) { return data; }
    public void emitParticles(Vec3 location, ParticleOptions emitter, float amountPerCycle, int cycles) {}
}
