// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
	public final int containerId;
	private final Slot[] slots = {new Slot(), new Slot()};

	public AbstractContainerMenu(int containerId) { this.containerId = containerId; }
	public Slot getSlot(int index) { return slots[index]; }

	public static class Slot {
		private ItemStack item = ItemStack.EMPTY;

		public ItemStack getItem() { return item; }
		public void set(ItemStack item) { this.item = item; }
	}
}
