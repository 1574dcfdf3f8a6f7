/*
 * Each server tick, for every player with an enchanting menu open, this works out the enchantments
 * each of the three options would give and sends them to that player as one payload keyed by
 * container id. A per-player state string of container id, seed, input item and the three costs is
 * kept in lastSentState, so a new payload is sent only when that string changes. Closing or
 * leaving the menu drops the player's entry, so reopening a menu sends a fresh preview. The
 * payload type is registered first, at startup, so the tick handler can send it.
 */
package com.synoria.enchantpreview;

import com.synoria.enchantpreview.mixin.EnchantmentMenuInvoker;
import com.synoria.enchantpreview.network.EnchantmentPreviewPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public final class EnchantPreview implements ModInitializer {
	/**
	 * Holds the last state string sent to each player. Entries are removed only when that player's
	 * open menu is not an enchanting menu.
	 */
	private final Map<UUID, String> lastSentState = new HashMap<>();

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.clientboundPlay().register(
				EnchantmentPreviewPayload.TYPE,
				EnchantmentPreviewPayload.CODEC
		);

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				// A player in any other menu loses the stored state here, so their next enchanting
				// menu is always treated as changed.
				if (!(player.containerMenu instanceof EnchantmentMenu menu)) {
					lastSentState.remove(player.getUUID());
					continue;
				}

				ItemStack input = menu.getSlot(0).getItem();
				// Only resend the preview when the menu's visible state changes
				String currentState = menu.containerId
						+ ":" + menu.getEnchantmentSeed()
						+ ":" + input
						+ ":" + menu.costs[0]
						+ ":" + menu.costs[1]
						+ ":" + menu.costs[2];

				// The first visit finds no entry, so get returns null and the equals check fails,
				// which forces a send.
				if (currentState.equals(lastSentState.get(player.getUUID()))) {
					continue;
				}

				List<List<EnchantmentPreviewPayload.Entry>> options = new ArrayList<>(3);

				for (int option = 0; option < 3; option++) {
					List<EnchantmentPreviewPayload.Entry> entries = new ArrayList<>();

					// Options with a zero cost, or an empty or unenchantable input, still add an
					// empty list. This keeps list index 0 to 2 equal to the client's option index.
					if (!input.isEmpty() && input.isEnchantable() && menu.costs[option] > 0) {
						// Passes a copy of the input, so any change the menu call makes to the
						// stack never reaches the item in the slot.
						List<EnchantmentInstance> enchantments =
								((EnchantmentMenuInvoker) menu).enchantpreview$getEnchantmentList(
										player.level().registryAccess(),
										input.copy(),
										option,
										menu.costs[option]
								);

						for (EnchantmentInstance enchantment : enchantments) {
							// Enchantments that have no registry key are left out, because the
							// client looks entries up by identifier.
							enchantment.enchantment().unwrapKey().ifPresent(key ->
									entries.add(new EnchantmentPreviewPayload.Entry(key.identifier(), enchantment.level()))
							);
						}
					}

					options.add(List.copyOf(entries));
				}

				ServerPlayNetworking.send(
						player,
						new EnchantmentPreviewPayload(menu.containerId, List.copyOf(options))
				);

				// The state is stored only after the send, so the same state is not sent again on
				// later ticks.
				lastSentState.put(player.getUUID(), currentState);
			}
		});
	}
}
