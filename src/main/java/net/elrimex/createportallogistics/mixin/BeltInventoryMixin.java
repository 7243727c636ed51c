/*
 * Lets items on a Create belt pass into a portal past its downstream end. While ticking, the
 * distance an item may travel before ejection grows by half a block when a connected portal lies
 * ahead, so items slide into it. On ejection, the server looks up the portal's other side through
 * PortalLogisticsManager's cache and hands the item to the belt input found there. The client only
 * stretches the travel and suppresses ejection; it never looks up an exit.
 */
package net.elrimex.createportallogistics.mixin;

import com.simibubi.create.api.contraption.train.PortalTrackProvider;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltHelper;
import com.simibubi.create.content.kinetics.belt.behaviour.DirectBeltInputBehaviour;
import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.createmod.catnip.math.BlockFace;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.elrimex.createportallogistics.logistics.PortalLogisticsManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BeltInventory.class, remap = false)
public class BeltInventoryMixin {

    @Shadow @Final public BeltBlockEntity belt;

    @Shadow public boolean beltMovementPositive;

    /**
     * Targets the second store to the local diffToEnd in tick. The client cannot look up exits, so
     * there any supported portal counts as connected, while the server needs a non-null exit.
     */
    @ModifyVariable(method = "tick", at = @At(value = "STORE", ordinal = 1), name = "diffToEnd")
    private float modifyDiffToEnd(float diffToEnd) {
        Level level = belt.getLevel();
        if (level == null) return diffToEnd;

        // Moving in the positive direction, the next block is offset beltLength, past the last
        // segment; otherwise it is offset -1, before the first.
        BlockPos nextPosition = BeltHelper.getPositionForOffset(belt, beltMovementPositive ? belt.beltLength : -1);
        BlockState portalState = level.getBlockState(nextPosition);

        if (PortalTrackProvider.isSupportedPortal(portalState)) {
            boolean isConnected = false;
            if (level.isClientSide) {
                isConnected = true;
            } else if (level instanceof ServerLevel serverLevel) {
                Direction movementFacing = belt.getMovementFacing();
                // The face sits on the block before the portal and points into it; getExit uses
                // it, together with the dimension, as its cache key.
                BlockFace inboundFace = new BlockFace(nextPosition.relative(movementFacing.getOpposite()), movementFacing);
                PortalTrackProvider.Exit exit = PortalLogisticsManager.getExit(serverLevel, inboundFace);
                isConnected = (exit != null);
            }

            // A diffToEnd of 1.0 becomes 1.5 when moving positive, and -1.0 becomes -1.5 when
            // moving negative.
            if (isConnected) {
                // Let items travel half a block further, into the portal
                return diffToEnd + (beltMovementPositive ? 0.5f : -0.5f);
            }
        }

        return diffToEnd;
    }

    /**
     * Runs before Create's eject logic. On the client, a portal ahead cancels ejection so nothing
     * is dropped locally. On the server, eject is cancelled only when the exit's input takes the
     * whole stack. A partial insertion shrinks the stack and lets the normal eject run with the
     * rest. A missing exit, a missing input or a refused side leaves eject untouched.
     */
    @Inject(method = "eject", at = @At("HEAD"), cancellable = true)
    private void onEjectItem(TransportedItemStack currentItem, CallbackInfo ci) {
        Level level = belt.getLevel();
        if (level == null) return;

        BlockPos nextPosition = BeltHelper.getPositionForOffset(belt, beltMovementPositive ? belt.beltLength : -1);
        BlockState portalState = level.getBlockState(nextPosition);

        if (PortalTrackProvider.isSupportedPortal(portalState)) {
            if (level.isClientSide) {
                ci.cancel();
                return;
            }

            if (level instanceof ServerLevel serverLevel) {
                Direction movementFacing = belt.getMovementFacing();
                BlockFace inboundFace = new BlockFace(nextPosition.relative(movementFacing.getOpposite()), movementFacing);
                PortalTrackProvider.Exit exit = PortalLogisticsManager.getExit(serverLevel, inboundFace);

                if (exit != null) {
                    DirectBeltInputBehaviour inputBehaviour = BlockEntityBehaviour.get(exit.level(), exit.face().getPos(), DirectBeltInputBehaviour.TYPE);
                    if (inputBehaviour != null && inputBehaviour.canInsertFromSide(exit.face().getFace())) {
                        ItemStack remainder = inputBehaviour.handleInsertion(currentItem, exit.face().getFace(), false);
                        if (remainder.isEmpty()) {
                            // Successfully handled, ejection complete
                            if (exit.level().getBlockEntity(exit.face().getPos()) instanceof BeltBlockEntity otherBelt) {
                                // Keep the chunk on the other side loaded
                                ChunkPos chunkPos = new ChunkPos(exit.face().getPos());
                                // The region ticket uses the ticket type declared in
                                // PortalLogisticsManager and is centred on the exit's chunk.
                                exit.level().getChunkSource().addRegionTicket(PortalLogisticsManager.ITEM_PORTAL_TICKET, chunkPos, 3, exit.face().getPos());

                                // Start inserted items half a block back, so they appear to come out of the portal
                                List<TransportedItemStack> toInsert = ((BeltInventoryAccessor)otherBelt.getInventory()).getToInsert();
                                // Newly inserted items wait in the target belt's toInsert list.
                                // Each one with an equal stack sitting exactly at 0 or at
                                // beltLength is pushed half a block outward; for length 4, 4.0
                                // becomes 4.5.
                                for (TransportedItemStack tis : toInsert) {
                                    if (ItemStack.matches(tis.stack, currentItem.stack)) {
                                        if (tis.beltPosition == 0) {
                                            tis.beltPosition = -0.5f;
                                        } else if (tis.beltPosition == otherBelt.beltLength) {
                                            tis.beltPosition = otherBelt.beltLength + 0.5f;
                                        }
                                    }
                                }
                            }
                            // Cancelling keeps the original eject from also dropping the item that
                            // was just inserted.
                            ci.cancel();
                        } else if (remainder.getCount() != currentItem.stack.getCount()) {
                            currentItem.stack = remainder;
                        }
                    }
                }
            }
        }
    }
}
