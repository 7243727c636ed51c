/*
 * Client rendering hook on Create's belt renderer. After a controller belt's items are drawn, each
 * end with a supported portal block just beyond it gets an extra belt segment drawn inside that
 * portal block. That segment is the belt's block model forced to the middle part, plus top and,
 * for non-diagonal belts, bottom belt partials whose textures scroll with the belt's speed. The
 * portal overlay partial is drawn last on the translucent layer. All drawing happens between one
 * push and one pop of the caller's pose stack.
 */
package net.elrimex.createportallogistics.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.api.contraption.train.PortalTrackProvider;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltHelper;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.BeltRenderer;
import com.simibubi.create.content.kinetics.belt.BeltSlope;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.transform.PoseTransformStack;
import dev.engine_room.flywheel.lib.transform.TransformStack;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SpriteShiftEntry;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;
import net.elrimex.createportallogistics.CreatePortalLogisticsClient;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BeltRenderer.class, remap = false)
public class BeltRendererMixin {

    @Inject(method = "renderSafe(Lcom/simibubi/create/content/kinetics/belt/BeltBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At("TAIL"))
    private void onRenderSafe(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
    }

    @Inject(method = "renderItems", at = @At("TAIL"))
    private void onRenderItems(BeltBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        // Only the controller draws, so each portal end is drawn once per belt.
        if (be.getLevel() == null || !be.isController()) return;

        // Check for portal at the end
        BlockPos endPos = BeltHelper.getPositionForOffset(be, be.beltLength);
        // Check for portal at the start
        BlockPos startPos = BeltHelper.getPositionForOffset(be, -1);

        if (PortalTrackProvider.isSupportedPortal(be.getLevel().getBlockState(endPos))) {
            renderPortalExtension(be, endPos, ms, buffer, light, overlay);
        }

        if (PortalTrackProvider.isSupportedPortal(be.getLevel().getBlockState(startPos))) {
            renderPortalExtension(be, startPos, ms, buffer, light, overlay);
        }
    }

    private void renderPortalExtension(BeltBlockEntity be, BlockPos portalPos, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        // Use Create's existing belt rendering shifted into the portal block,
        // such that it looks like a natural extension of the belt.
        BlockPos offset = portalPos.subtract(be.getBlockPos());
        // Points from the portal back toward the controller. When there is no horizontal
        // difference, it stays NORTH.
        Direction portalToBelt = Direction.NORTH;
        if (offset.getX() > 0) portalToBelt = Direction.WEST; // Portal is east of belt
        else if (offset.getX() < 0) portalToBelt = Direction.EAST; // Portal is west of belt
        else if (offset.getZ() > 0) portalToBelt = Direction.NORTH; // Portal is south of belt
        else if (offset.getZ() < 0) portalToBelt = Direction.SOUTH; // Portal is north of belt

        ms.pushPose();
        // The incoming pose stack is at the controller's position, so translating by the offset
        // moves the origin onto the portal block.
        ms.translate(offset.getX(), offset.getY(), offset.getZ());

        // Slightly lower the belt and shift it into the portal block for a better look
        ms.translate(0.0f, -0.01f, 0.0f);
        float shift = 6 / 16f;
        // Shifts the segment six sixteenths of a block toward the belt; with portalToBelt WEST the
        // steps are (-1,0,0), giving x -= 0.375.
        ms.translate(portalToBelt.getStepX() * shift, portalToBelt.getStepY() * shift, portalToBelt.getStepZ() * shift);

        // Create a MIDDLE part of the belt for the portal
        BlockState blockState = be.getBlockState().setValue(BeltBlock.PART, BeltPart.MIDDLE);
        Direction facing = blockState.getValue(BeltBlock.HORIZONTAL_FACING);

        // Angle used later to turn the overlay toward the belt.
        float overlayAngle = AngleHelper.horizontalAngle(portalToBelt);
        // Light is sampled at the portal block rather than using the light passed in for the belt.
        int portalLight = LevelRenderer.getLightColor(be.getLevel(), portalPos);

        // Draws the belt's block model as a middle part inside the portal block, with the portal's
        // light.
        Minecraft.getInstance().getBlockRenderer().renderSingleBlock(
                blockState, ms, buffer, portalLight, overlay, ModelData.EMPTY, null);

        BeltSlope beltSlope = blockState.getValue(BeltBlock.SLOPE);
        // These slope flags choose the partial models, the local rotation and the scroll direction
        // below.
        boolean diagonal = beltSlope == BeltSlope.UPWARD || beltSlope == BeltSlope.DOWNWARD;
        boolean downward = beltSlope == BeltSlope.DOWNWARD;
        boolean sideways = beltSlope == BeltSlope.SIDEWAYS;
        boolean upward = beltSlope == BeltSlope.UPWARD;
        boolean alongX = facing.getAxis() == Direction.Axis.X;
        Direction.AxisDirection axisDirection = facing.getAxisDirection();
        // Local transforms are built separately and applied to each partial buffer, while ms keeps
        // the portal translation.
        PoseStack localTransforms = new PoseStack();
        PoseTransformStack msr = TransformStack.of(localTransforms);

        // Rotates around the block centre: yaw from the facing, plus 180 for upward slopes and 270
        // for sideways ones; a 90 degree roll for sideways; and a 90 degree pitch for slopes that
        // are neither diagonal nor horizontal.
        msr.center()
                .rotateYDegrees(AngleHelper.horizontalAngle(facing) + (upward ? 180 : 0) + (sideways ? 270 : 0))
                .rotateZDegrees(sideways ? 90 : 0)
                .rotateXDegrees((!diagonal && beltSlope != BeltSlope.HORIZONTAL) ? 90 : 0)
                .uncenter();

        float renderTick = AnimationTickHolder.getRenderTime(be.getLevel());
        DyeColor color = be.color.orElse(null);
        float speed = be.getSpeed();

        // Top part
        PartialModel topPartial = BeltRenderer.getBeltPartial(diagonal, false, false, false);
        // The top partial is always drawn; the bottom partial is added only for non-diagonal
        // belts.
        SuperByteBuffer topBuffer = CachedBuffers.partial(topPartial, blockState)
                .light(portalLight)
                .transform(localTransforms);

        // Texture scrolling is applied only when the belt moves or is dyed.
        if (speed != 0 || be.color.isPresent()) {
            float time = renderTick * axisDirection.getStep();
            // Flips speed for these orientation combinations so the scroll direction matches the
            // belt's facing and slope.
            if ((diagonal && (downward ^ alongX)) || (!sideways && !diagonal && alongX) || (sideways && axisDirection == Direction.AxisDirection.NEGATIVE))
                speed = -speed;
            float scrollMult = diagonal ? .375f : .5f;

            SpriteShiftEntry spriteShiftTop = BeltRenderer.getSpriteShiftEntry(color, diagonal, false);
            float spriteSizeTop = (spriteShiftTop.getTarget().getV1() - spriteShiftTop.getTarget().getV0());
            double scrollTop = speed * time / 504.0;
            // Keeps only the fractional part, which lies in [0, 1) even for negatives: 2.3 becomes
            // 0.3 and -0.2 becomes 0.8. This is then scaled by the sprite's height and the
            // multiplier.
            scrollTop -= Math.floor(scrollTop);
            scrollTop = scrollTop * spriteSizeTop * scrollMult;
            topBuffer.shiftUVScrolling(spriteShiftTop, (float) scrollTop);
        }

        // Belt parts go on the solid layer; only the overlay below uses the translucent layer.
        topBuffer.renderInto(ms, buffer.getBuffer(RenderType.solid()));

        // Bottom part (only for non-diagonal belts)
        if (!diagonal) {
            PartialModel bottomPartial = BeltRenderer.getBeltPartial(diagonal, false, false, true);
            SuperByteBuffer bottomBuffer = CachedBuffers.partial(bottomPartial, blockState)
                    .light(portalLight)
                    .transform(localTransforms);

            if (speed != 0 || be.color.isPresent()) {
                float time = renderTick * axisDirection.getStep();
                // Negating be.getSpeed() rather than speed keeps the top part's earlier negation
                // from being flipped back.
                if ((diagonal && (downward ^ alongX)) || (!sideways && !diagonal && alongX) || (sideways && axisDirection == Direction.AxisDirection.NEGATIVE))
                    speed = -be.getSpeed();
                float scrollMult = diagonal ? .375f : .5f;

                SpriteShiftEntry spriteShiftBottom = BeltRenderer.getSpriteShiftEntry(color, diagonal, true);
                float spriteSizeBottom = (spriteShiftBottom.getTarget().getV1() - spriteShiftBottom.getTarget().getV0());
                // The extra 0.5 starts the bottom texture half a cycle apart from the top.
                double scrollBottom = speed * time / 504.0 + 0.5;
                scrollBottom -= Math.floor(scrollBottom);
                scrollBottom = scrollBottom * spriteSizeBottom * scrollMult;
                bottomBuffer.shiftUVScrolling(spriteShiftBottom, (float) scrollBottom);
            }

            bottomBuffer.renderInto(ms, buffer.getBuffer(RenderType.solid()));
        }

        // Portal overlay
        CachedBuffers.partial(CreatePortalLogisticsClient.BELT_PORTAL, blockState)
                .rotateCentered(AngleHelper.rad(overlayAngle), Direction.UP)
                .light(portalLight)
                .renderInto(ms, buffer.getBuffer(RenderType.translucent()));

        // Balances the push earlier in this method, so the caller's pose stack is left as it was.
        ms.popPose();
    }
}
