// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.Identifier;

public class Registry<T> {
	public final Map<Identifier, Holder<T>> byId = new LinkedHashMap<>();

	public Optional<Holder<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
}
