/*
 * On the client, this stores each incoming preview payload in ServerPreviewCache, where the
 * tooltip code reads it by container id.
 */
package com.synoria.enchantpreview;

import com.synoria.enchantpreview.client.ServerPreviewCache;
import com.synoria.enchantpreview.network.EnchantmentPreviewPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class EnchantPreviewClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The handler hands the store to the client's main thread through execute, so the cache is
		// written on the thread that renders.
		ClientPlayNetworking.registerGlobalReceiver(
				EnchantmentPreviewPayload.TYPE,
				(payload, context) -> context.client().execute(() -> ServerPreviewCache.put(payload))
		);
	}
}
