/*
 * Builds a Ponder storyboard of a belt running into a nether portal. It sets a 5x5 base plate and
 * raises an obsidian-framed portal at z = 3. A three-segment south-facing belt on andesite
 * supports leads up to it, with block-entity data written so the segments act as one powered belt.
 * Text overlays and portal particles then go with a brass ingot that rides the belt and is taken
 * off at the segment next to the portal. All timing comes from the idle ticks between steps.
 */
package net.elrimex.createportallogistics.ponder;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.BeltSlope;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BeltPortalScenes {
   public static void interdimensionalLogistics(SceneBuilder builder, SceneBuildingUtil util) {
      CreateSceneBuilder scene = new CreateSceneBuilder(builder);
      scene.title("belt_portal_logistics", "Interdimensional Belt Logistics");
      scene.configureBasePlate(0, 0, 5);
      // Clears the whole volume above the plate, so only blocks placed later appear in the scene.
      scene.world().setBlocks(util.select().fromTo(0, 1, 0, 4, 5, 4), Blocks.AIR.defaultBlockState(), false);
      scene.world().showSection(util.select().layer(0), Direction.UP);
      scene.idle(10);

      for (int x = 0; x <= 3; x++) {
         for (int y = 1; y <= 5; y++) {
            // Border cells of x 0..3 and y 1..5 become a 4-wide, 5-tall obsidian frame. The
            // interior, x 1..2 and y 2..4, is filled with X-axis portal blocks, whose plane spans
            // x at fixed z.
            if (x == 0 || x == 3 || y == 1 || y == 5) {
               scene.world().setBlock(new BlockPos(x, y, 3), Blocks.OBSIDIAN.defaultBlockState(), false);
            } else {
               scene.world().setBlock(new BlockPos(x, y, 3),
                  Blocks.NETHER_PORTAL.defaultBlockState().setValue(NetherPortalBlock.AXIS, Direction.Axis.X), false);
            }
         }
      }

      scene.world().showSection(util.select().fromTo(0, 1, 3, 3, 5, 3), Direction.DOWN);
      scene.idle(20);
      scene.world()
         .setBlocks(util.select().fromTo(1, 1, 0, 1, 1, 2), Blocks.POLISHED_ANDESITE.defaultBlockState(), false);
      scene.world().showSection(util.select().fromTo(1, 1, 0, 1, 1, 2), Direction.UP);
      scene.idle(10);
      // The belt faces SOUTH, toward +z, so START sits at z 0 and END at z 2. END's southern
      // neighbour (1,2,3) is a portal block inside the frame, which is the case BeltVisualMixin
      // turns into a middle segment.
      BlockState beltState = AllBlocks.BELT.getDefaultState()
            .setValue(BeltBlock.HORIZONTAL_FACING, Direction.SOUTH)
         .setValue(BeltBlock.SLOPE, BeltSlope.HORIZONTAL);
      scene.world()
         .setBlock(new BlockPos(1, 2, 0), beltState.setValue(BeltBlock.PART, BeltPart.START), false);
      scene.world()
         .setBlock(new BlockPos(1, 2, 1), beltState.setValue(BeltBlock.PART, BeltPart.MIDDLE), false);
      scene.world().setBlock(new BlockPos(1, 2, 2), beltState.setValue(BeltBlock.PART, BeltPart.END), false);
      BlockPos controllerPos = new BlockPos(1, 2, 0);

      // Every segment gets the same length 3, speed 32 and the start segment's position as
      // controller, so they form a single belt driven from z 0.
      for (int z = 0; z <= 2; z++) {
         scene.world().modifyBlockEntityNBT(util.select().position(1, 2, z), BeltBlockEntity.class, nbt -> {
            nbt.putInt("Length", 3);
            nbt.putFloat("Speed", 32.0F);
            nbt.put("Controller", NbtUtils.writeBlockPos(controllerPos));
         });
      }

      scene.world().showSection(util.select().fromTo(1, 2, 0, 1, 2, 2), Direction.SOUTH);
      // Matches the speed written into the NBT above.
      scene.world().setKineticSpeed(util.select().fromTo(1, 2, 0, 1, 2, 2), 32.0F);
      scene.idle(20);
      scene.overlay()
         .showText(70)
         .sharedText("belt_portal_logistics.text_1")
         .pointAt(util.vector().topOf(1, 2, 2))
         .placeNearTarget();
      scene.idle(80);
      scene.overlay()
         .showText(80)
         .sharedText("belt_portal_logistics.text_2")
         .pointAt(util.vector().of(1.5, 2.5, 2.5))
         .placeNearTarget();
      scene.idle(90);

      // No idle sits inside the loop, so all 30 single emissions are queued at the same moment, at
      // z 2.9, just before the portal face.
      for (int i = 0; i < 30; i++) {
         scene.effects().emitParticles(
            util.vector().of(1.5, 2.5, 2.9),
            scene.effects().simpleParticleEmitter(ParticleTypes.PORTAL, util.vector().of(0.0, 0.0, 0.0)),
            1.0F,
            1
         );
      }

      scene.idle(20);
      scene.overlay()
         .showText(70)
         .sharedText("belt_portal_logistics.text_3")
         .pointAt(util.vector().centerOf(1, 2, 3))
         .placeNearTarget();
      scene.idle(30);
      ItemStack item = AllItems.BRASS_INGOT.asStack();
      // The ingot is dropped onto the start segment, and 35 ticks later it is removed at the end
      // segment beside the portal.
      scene.world().createItemOnBelt(new BlockPos(1, 2, 0), Direction.DOWN, item);
      scene.idle(35);
      scene.world().removeItemsFromBelt(new BlockPos(1, 2, 2));

      // These particles sit at z 3.1, just inside the portal block, so the burst shows where the
      // ingot left the belt.
      for (int i = 0; i < 20; i++) {
         scene.effects().emitParticles(
            util.vector().of(1.5, 2.5, 3.1),
            scene.effects().simpleParticleEmitter(ParticleTypes.PORTAL, util.vector().of(0.0, 0.0, 0.0)),
            1.0F,
            1
         );
      }

      scene.idle(50);
      // Points at the top of a portal block inside the frame.
      scene.overlay()
         .showText(80)
         .sharedText("belt_portal_logistics.text_4")
         .pointAt(util.vector().topOf(2, 3, 3))
         .placeNearTarget();
      scene.idle(90);
   }
}
