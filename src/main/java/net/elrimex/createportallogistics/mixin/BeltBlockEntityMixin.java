/*
 * Adds client-side feedback to Create belts. On each tick, the controller checks the block just
 * past each end of its belt for a supported portal and remembers the result in hadPortal. When
 * that result changes, portal particles appear at a newly found portal and both end segments are
 * made to redraw, so the renderer's portal extension shows or goes away. The first tick only
 * records the state: loading a belt beside a portal gives a particle burst but no redraw.
 */
package net.elrimex.createportallogistics.mixin;

import com.simibubi.create.api.contraption.train.PortalTrackProvider;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BeltBlockEntity.class, remap = false)
public class BeltBlockEntityMixin {

    /**
     * Portal state from the previous check, compared each tick to detect a portal appearing or
     * vanishing.
     */
    @Unique
    private boolean createportallogistics_hadPortal = false;

    @Unique
    private boolean createportallogistics_firstTick = true;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        BeltBlockEntity be = (BeltBlockEntity) (Object) this;
        Level level = be.getLevel();

        // Runs only on the client and only for the controller of a belt with a length, so a
        // multi-block belt is checked from a single block entity.
        if (level != null && level.isClientSide() && be.beltLength > 0 && be.isController()) {
            if (createportallogistics_firstTick) {
                createportallogistics_hadPortal = createportallogistics_checkPortal(be, level, true);
                createportallogistics_firstTick = false;
                return;
            }

            boolean hasPortal = createportallogistics_checkPortal(be, level, false);

            if (hasPortal != createportallogistics_hadPortal) {
                if (hasPortal) {
                    // The second check, with particles, is made only when a portal has just
                    // appeared; a vanished portal gives no burst.
                    createportallogistics_checkPortal(be, level, true);
                }
                createportallogistics_hadPortal = hasPortal;

                // Queued on the client's main thread. Both end segments are refreshed because the
                // portal may sit at either end.
                Minecraft.getInstance().execute(() -> {
                    BlockPos startPos = BeltHelper.getPositionForOffset(be, 0);
                    createportallogistics_updateVisual(level, startPos);

                    // With length 1 the start and end are the same block, so it is refreshed only
                    // once.
                    if (be.beltLength > 1) {
                        BlockPos endPos = BeltHelper.getPositionForOffset(be, be.beltLength - 1);
                        createportallogistics_updateVisual(level, endPos);
                    }
                });
            }
        }
    }

    // Briefly toggles the casing state and restores it to force the belt segment to re-render
    @Unique
    private void createportallogistics_updateVisual(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Skips a position that no longer holds a block with the casing property, such as after
        // the belt is broken.
        if (state.hasProperty(BeltBlock.CASING)) {
            boolean casing = state.getValue(BeltBlock.CASING);
            level.setBlock(pos, state.setValue(BeltBlock.CASING, !casing), 104);
            level.setBlock(pos, state, Block.UPDATE_ALL);
        }
    }

    @Unique
    private boolean createportallogistics_checkPortal(BeltBlockEntity be, Level level, boolean spawnParticles) {
        boolean found = false;
        // Offset beltLength is the block past the last segment and offset -1 the block before the
        // first; for length 3, offsets 0 to 2 are belt and 3 and -1 are checked.
        BlockPos endPos = BeltHelper.getPositionForOffset(be, be.beltLength);
        if (PortalTrackProvider.isSupportedPortal(level.getBlockState(endPos))) {
            if (spawnParticles) createportallogistics_spawnParticles(level, endPos);
            found = true;
        }

        BlockPos startPos = BeltHelper.getPositionForOffset(be, -1);
        if (PortalTrackProvider.isSupportedPortal(level.getBlockState(startPos))) {
            if (spawnParticles) createportallogistics_spawnParticles(level, startPos);
            found = true;
        }
        return found;
    }

    @Unique
    private void createportallogistics_spawnParticles(Level level, BlockPos pos) {
        // Each of the 40 particles starts at a random point inside the block, with a velocity on
        // each axis between -0.75 and 0.75.
        for (int i = 0; i < 40; i++) {
            double x = pos.getX() + level.random.nextDouble();
            double y = pos.getY() + level.random.nextDouble();
            double z = pos.getZ() + level.random.nextDouble();
            double dx = (level.random.nextDouble() - 0.5) * 1.5;
            double dy = (level.random.nextDouble() - 0.5) * 1.5;
            double dz = (level.random.nextDouble() - 0.5) * 1.5;
            level.addParticle(ParticleTypes.PORTAL, x, y, z, dx, dy, dz);
        }
    }
}
