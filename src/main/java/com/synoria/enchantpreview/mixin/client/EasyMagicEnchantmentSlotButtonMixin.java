/*
 * Adds the exact tooltip to slot buttons of another mod's enchanting screen, named only as a
 * string. @Pseudo lets the target class be absent. After the button draws, the tooltip is shown
 * only if the button is active, visible and under the mouse, and the open screen is an
 * EnchantmentScreen.
 */
package com.synoria.enchantpreview.mixin.client;

import com.synoria.enchantpreview.client.ExactEnchantmentsTooltip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "fuzs.easymagic.common.client.gui.components.EnchantmentSlotButton", remap = false)
public abstract class EasyMagicEnchantmentSlotButtonMixin {
	@Inject(method = "extractContents", at = @At("TAIL"), remap = false)
	private void enchantpreview$replaceEasyMagicTooltip(
			GuiGraphicsExtractor graphics,
			int mouseX,
			int mouseY,
			float tickDelta,
			CallbackInfo ci
	) {
		// The cast goes through Object because this mixin class does not extend AbstractWidget at
		// compile time.
		AbstractWidget button = (AbstractWidget) (Object) this;

		if (!button.active || !button.visible || !button.isMouseOver(mouseX, mouseY)) {
			return;
		}

		EasyMagicSlotButtonAccessor accessor = (EasyMagicSlotButtonAccessor) this;

		// The button holds no reference to its screen, so the menu is found through the screen the
		// game has open.
		if (!(Minecraft.getInstance().gui.screen() instanceof EnchantmentScreen screen)) {
			return;
		}

		EnchantmentMenu enchantmentMenu = screen.getMenu();

		ExactEnchantmentsTooltip.show(graphics, enchantmentMenu, accessor.enchantpreview$getSlotIndex(), mouseX, mouseY);
	}
}
