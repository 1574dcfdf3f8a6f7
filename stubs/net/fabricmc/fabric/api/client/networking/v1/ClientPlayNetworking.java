// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
	public static final Map<Object, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		// Replaces an earlier handler here, whereas Fabric API keeps the first one and returns
		// false.
		RECEIVERS.put(type, handler);
	}

	public interface PlayPayloadHandler<T> {
		void receive(T payload, Context context);
	}

	public interface Context {
		Minecraft client();
	}
}
