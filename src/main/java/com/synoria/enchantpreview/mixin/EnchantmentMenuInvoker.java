/*
 * Mixin invoker that exposes EnchantmentMenu's getEnchantmentList. The server tick code uses it to
 * compute an option's enchantments from an item stack, option slot and cost.
 */
package com.synoria.enchantpreview.mixin;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(EnchantmentMenu.class)
public interface EnchantmentMenuInvoker {
	@Invoker("getEnchantmentList")
	List<EnchantmentInstance> enchantpreview$getEnchantmentList(
			RegistryAccess registryAccess,
			ItemStack stack,
			int slot,
			int cost
	);
}
