// Stand-in for Minecraft's enchantment: its name is its id's path.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

public record Enchantment(int maxLevel) {
	/**
	 * The level is in digits here, while Minecraft uses Roman numerals.
	 */
	public static Component getFullname(Holder<Enchantment> enchantment, int level) {
		String path = enchantment.key().identifier().path();
		return Component.literal(Character.toUpperCase(path.charAt(0)) + path.substring(1) + " " + level);
	}
}
