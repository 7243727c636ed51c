// Example: does the game's part on the client dist through the loader stand-in, and prints what the mod did.
package example;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.belt.*;
import com.simibubi.create.content.kinetics.belt.item.BeltConnectorItem;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import net.createmod.ponder.foundation.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        System.out.println("Ponder plugins: " + PonderIndex.getPlugins());

        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.getLevel(Level.OVERWORLD), nether = server.getLevel(Level.NETHER);
        // A linked pair of portals (x and z divided by 8 in the nether), and one with no partner.
        portal(overworld, 16, 3);
        portal(nether, 2, 0);
        portal(overworld, 200, 3);
        BeltBlockEntity linked = belt(overworld, 16, 0, 2, 32, .5f, 1.5f);
        BeltBlockEntity away = belt(nether, 2, 1, 3, 32);
        BeltBlockEntity unlinked = belt(overworld, 200, 0, 2, 32, 1);
        for (int tick = 0; tick < 80; tick++) server.tickServer();
        System.out.println("After 80 ticks, on the belt into the linked portal: " + items(linked) + "; on the nether belt beyond it: "
                + items(away) + "; on the belt into the unlinked portal: " + items(unlinked) + "\n  dropped in the overworld: "
                + overworld.drops + "; in the nether: " + nether.drops + "\n  nether chunk tickets: " + nether.getChunkSource().tickets);

        Level client = new Level(true);
        portal(client, 0, 3);
        BeltBlockEntity belt = belt(client, 0, 0, 2, 32, .5f);
        client.tick();
        System.out.println("Client, first tick with a portal at the END: " + client.particles.size() + " particles");
        for (Block block : List.of(Blocks.AIR, Blocks.NETHER_PORTAL)) {
            client.setBlock(new BlockPos(0, 64, 3), block.defaultBlockState(), 3);
            client.blockUpdates.clear();
            client.tick();
            Minecraft.getInstance().runAllTasks();
            System.out.println("  portal set to " + block + ": " + client.particles.size() + " particles in all; blocks set: " + client.blockUpdates);
        }
        List<BeltPart> parts = new ArrayList<>();
        for (int z = 0; z < 3; z++) parts.add(new BeltVisual(null, (BeltBlockEntity) client.getBlockEntity(new BlockPos(0, 64, z)), 0).part);
        PoseStack ms = new PoseStack();
        Map<String, List<String>> drawn = render(belt, ms);
        for (int tick = 0; tick < 60; tick++) client.tick();
        System.out.println("  visual parts of START, MIDDLE, END: " + parts + "\n  the renderer drew " + drawn + "\n  and left the pose stack as it was: "
                + ms.clear() + "\n  60 ticks on, on the belt: " + items(belt) + "; dropped: " + client.drops);

        for (var entry : PonderIndex.getStoryBoards(AllItems.BELT_CONNECTOR.getId())) {
            PonderScene scene = entry.build();
            System.out.println("Ponder scene on " + entry.component() + ", tagged " + entry.tags() + ": " + scene.title);
            scene.texts.forEach(text -> System.out.println("  " + text));
        }
    }

    public static void portal(Level level, int x, int z) {
        level.setBlock(new BlockPos(x, 64, z), Blocks.NETHER_PORTAL.defaultBlockState(), 3);
    }

    /** A belt along z at y 64 with a brass ingot at each given position. */
    public static BeltBlockEntity belt(Level level, int x, int z1, int z2, float speed, float... items) {
        BeltBlockEntity belt = BeltConnectorItem.createBelt(level, new BlockPos(x, 64, z1), new BlockPos(x, 64, z2), speed);
        for (float position : items) {
            TransportedItemStack stack = new TransportedItemStack(new ItemStack("create:brass_ingot", 1));
            stack.beltPosition = position;
            belt.getInventory().addItem(stack);
        }
        return belt;
    }

    /** What the belt's renderer draws, by render type. */
    public static Map<String, List<String>> render(BeltBlockEntity belt, PoseStack ms) {
        Map<String, List<String>> drawn = new TreeMap<>();
        new BeltRenderer().renderSafe(belt, 0, ms, type -> new VertexConsumer(drawn.computeIfAbsent(type.name(), name -> new ArrayList<>())), 0, 0);
        return drawn;
    }

    static List<String> items(BeltBlockEntity belt) {
        return belt.getInventory().getTransportedItems().stream().map(item -> item.stack + String.format(" at %.2f", item.beltPosition)).toList();
    }
}
