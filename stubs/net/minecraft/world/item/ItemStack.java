// Stand-in for Minecraft's item stack.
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
	public ItemStack copy() { return new ItemStack(item, count); }
	public String toString() { return count + " " + item; }

	/**
	 * Matches names here, whereas the game asks the item and its data.
	 */
	public boolean isEnchantable() {
		return count == 1 && item.matches(".*(sword|axe|shovel|hoe|helmet|chestplate|leggings|boots|bow|book)");
	}
}
