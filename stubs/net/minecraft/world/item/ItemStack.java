// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);

    private final String item;
    private final int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return count <= 0; }
    public int getCount() { return count; }
    /**
     * Compares only item and count; Minecraft also compares components.
     */
    public static boolean matches(ItemStack a, ItemStack b) { return a.item.equals(b.item) && a.count == b.count; }

    @Override
    public String toString() { return count + " " + item; }
}
