// Stand-in for Fabric API's networking: the payload crosses as bytes.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ServerPlayNetworking {
	// Calls the client handler at once, whereas Fabric API sends over the player's connection.
	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		StreamCodec codec = PayloadTypeRegistry.clientboundPlay().codecs.get(payload.type());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		codec.encode(buffer, payload);
		((ClientPlayNetworking.PlayPayloadHandler) ClientPlayNetworking.RECEIVERS.get(payload.type())).receive(codec.decode(buffer), Minecraft::getInstance);
	}
}
