// Stand-in for Minecraft's container screen, on a 427 by 240 window.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	/**
	 * Fixed here, while Minecraft computes it in init.
	 */
	protected int leftPos = (427 - 176) / 2;
	protected int topPos = (240 - 166) / 2;
	protected final T menu;

	protected AbstractContainerScreen(T menu) { this.menu = menu; }
	public T getMenu() { return menu; }
}
