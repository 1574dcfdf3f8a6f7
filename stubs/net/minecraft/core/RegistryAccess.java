// Stand-in for Minecraft's registries: a few enchantments.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
	public static final RegistryAccess BUILTIN = new RegistryAccess();
	private final Registry<Enchantment> enchantments = new Registry<>();

	private RegistryAccess() {
		for (String entry : "protection:4 sharpness:5 efficiency:5 unbreaking:3 fortune:3 looting:3 mending:1".split(" ")) {
			String[] idAndMax = entry.split(":");
			Identifier id = Identifier.parse(idAndMax[0]);
			enchantments.byId.put(id, new Holder<>(new ResourceKey<>(id), new Enchantment(Integer.parseInt(idAndMax[1]))));
		}
	}

	/**
	 * Any key gives enchantments, while Minecraft throws on unknown ones.
	 */
	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		return (Registry<T>) (Registry<?>) enchantments;
	}
}
