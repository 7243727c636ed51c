// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }
    public void execute(Runnable task) { tasks.add(task); }

    public void runAllTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
}
