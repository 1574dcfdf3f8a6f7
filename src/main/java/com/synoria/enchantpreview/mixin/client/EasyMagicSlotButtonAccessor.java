/*
 * Accessor for the slotIndex field of the same button class, which gives the option index passed
 * to the tooltip.
 */
package com.synoria.enchantpreview.mixin.client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = "fuzs.easymagic.common.client.gui.components.EnchantmentSlotButton", remap = false)
public interface EasyMagicSlotButtonAccessor {
	@Accessor("slotIndex")
	int enchantpreview$getSlotIndex();
}
