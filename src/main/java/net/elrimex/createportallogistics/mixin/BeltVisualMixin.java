/*
 * Mixin into Create's belt visual constructor that swaps every BlockState.getValue call made there
 * for its own lookup. For the belt part property, a start or end segment whose outward neighbour
 * is a supported portal reports MIDDLE instead of its real part. Every other property and case
 * passes through unchanged.
 */
package net.elrimex.createportallogistics.mixin;

import com.simibubi.create.api.contraption.train.PortalTrackProvider;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.BeltVisual;

import dev.engine_room.flywheel.api.visualization.VisualizationContext;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = BeltVisual.class, remap = false)
public class BeltVisualMixin {

   // A belt end that faces a portal is drawn as a middle segment, so it seems to run on through the portal.
   @Redirect(
      method = "<init>",
      at = @At(
         value = "INVOKE",
         target = "Lnet/minecraft/world/level/block/state/BlockState;getValue(Lnet/minecraft/world/level/block/state/properties/Property;)Ljava/lang/Comparable;"
      )
   )
   private Comparable<?> redirectGetValue(BlockState state, Property<?> property, VisualizationContext context, BeltBlockEntity be, float pt) {
      // Only PART lookups are altered; HORIZONTAL_FACING and any other property read in the
      // constructor return their real values.
      if (property == BeltBlock.PART) {
         BeltPart part = (BeltPart)state.getValue(property);
         if (part == BeltPart.START || part == BeltPart.END) {
            Direction facing = state.getValue(BeltBlock.HORIZONTAL_FACING);
            // START's outward side lies behind its facing and END's lies ahead. A SOUTH-facing
            // start checks the block to its north, and a SOUTH-facing end checks the block to its
            // south.
            if (part == BeltPart.START) {
               facing = facing.getOpposite();
            }

            BlockPos nextPos = be.getBlockPos().relative(facing);
            BlockState nextState = be.getLevel().getBlockState(nextPos);
            if (PortalTrackProvider.isSupportedPortal(nextState)) {
               return BeltPart.MIDDLE;
            }
         }
      }

      return state.getValue(property);
   }
}
