/*
 * Mixin accessor for AbstractContainerScreen's leftPos, topPos and menu fields. The enchanting
 * screen mixin uses them to place its hit-test and to reach the menu.
 */
package com.synoria.enchantpreview.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
	@Accessor("leftPos")
	int enchantpreview$getLeftPos();

	@Accessor("topPos")
	int enchantpreview$getTopPos();

	@Accessor("menu")
	AbstractContainerMenu enchantpreview$getMenu();
}
