/*
 * Client-side map from container id to the latest preview payload. A new payload for the same id
 * replaces the old one, and entries are never removed.
 */
package com.synoria.enchantpreview.client;

import com.synoria.enchantpreview.network.EnchantmentPreviewPayload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServerPreviewCache {
	private static final Map<Integer, EnchantmentPreviewPayload> PREVIEWS = new ConcurrentHashMap<>();

	private ServerPreviewCache() {
	}

	public static void put(EnchantmentPreviewPayload payload) {
		PREVIEWS.put(payload.containerId(), payload);
	}

	public static EnchantmentPreviewPayload get(int containerId) {
		return PREVIEWS.get(containerId);
	}
}
