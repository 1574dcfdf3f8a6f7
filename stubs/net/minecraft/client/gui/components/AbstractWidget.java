// Stand-in for Minecraft's widget.
package net.minecraft.client.gui.components;

import java.awt.Rectangle;

public abstract class AbstractWidget {
	public boolean active = true;
	public boolean visible = true;
	private final Rectangle area;

	protected AbstractWidget(int x, int y, int width, int height) { area = new Rectangle(x, y, width, height); }
	/**
	 * Unlike the game's widget, ignores active and visible.
	 */
	public boolean isMouseOver(double mouseX, double mouseY) { return area.contains(mouseX, mouseY); }
}
