// Stand-in for Minecraft's enchanting screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.inventory.EnchantmentMenu;

public class EnchantmentScreen extends AbstractContainerScreen<EnchantmentMenu> {
	public EnchantmentScreen(EnchantmentMenu menu) { super(menu); }

	/**
	 * Draws nothing here, unlike the game's screen.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
	}
}
