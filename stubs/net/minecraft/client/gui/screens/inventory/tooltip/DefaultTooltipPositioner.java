// Stand-in for Minecraft's tooltip placement.
package net.minecraft.client.gui.screens.inventory.tooltip;

public enum DefaultTooltipPositioner {
	INSTANCE
}
