// Stand-in for Minecraft's enchanting menu, with a seeded roll.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;

public class EnchantmentMenu extends AbstractContainerMenu {
	public final int[] costs = new int[3];
	private final int enchantmentSeed;

	public EnchantmentMenu(int containerId, int enchantmentSeed) {
		super(containerId);
		this.enchantmentSeed = enchantmentSeed;
	}

	public int getEnchantmentSeed() { return enchantmentSeed; }

	/**
	 * Ignores the stack and any weights, unlike the game, which picks from what suits the item.
	 */
	private List<EnchantmentInstance> getEnchantmentList(RegistryAccess registryAccess, ItemStack stack, int slot, int cost) {
		Random random = new Random(enchantmentSeed + slot);
		List<Holder<Enchantment>> holders = new ArrayList<>(registryAccess.lookupOrThrow(Registries.ENCHANTMENT).byId.values());
		Collections.shuffle(holders, random);
		return holders.subList(0, Math.min(holders.size(), 1 + random.nextInt(1 + cost / 10))).stream()
				.map(holder -> new EnchantmentInstance(holder, Math.min(holder.value().maxLevel(), 1 + random.nextInt(1 + cost / 6)))).toList();
	}
}
