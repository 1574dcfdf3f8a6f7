/*
 * After the vanilla enchanting screen renders, this finds which of the three option rows the mouse
 * is over and shows that option's exact tooltip.
 */
package com.synoria.enchantpreview.mixin.client;

import com.synoria.enchantpreview.client.ExactEnchantmentsTooltip;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnchantmentScreen.class)
public abstract class EnchantmentScreenMixin {
	@Inject(method = "extractRenderState", at = @At("TAIL"))
	private void enchantpreview$showExactEnchantments(
			GuiGraphicsExtractor graphics,
			int mouseX,
			int mouseY,
			float tickDelta,
			CallbackInfo ci
	) {
		AbstractContainerScreenAccessor screen = (AbstractContainerScreenAccessor) this;
		EnchantmentMenu menu = (EnchantmentMenu) screen.enchantpreview$getMenu();

		// Hit-test the three enchantment option rows of the screen
		for (int option = 0; option < 3; option++) {
			int rowX = screen.enchantpreview$getLeftPos() + 60;
			// Each row is 19 pixels tall, so option 1 covers topPos+33 to topPos+51 and leftPos+60
			// to leftPos+167.
			int rowY = screen.enchantpreview$getTopPos() + 14 + option * 19;

			if (mouseX >= rowX && mouseX < rowX + 108 && mouseY >= rowY && mouseY < rowY + 19 && menu.costs[option] > 0) {
				ExactEnchantmentsTooltip.show(graphics, menu, option, mouseX, mouseY);
				// Returning after the first hit means at most one tooltip is queued per frame.
				return;
			}
		}
	}
}
