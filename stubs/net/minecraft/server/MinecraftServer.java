// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();

	public PlayerList getPlayerList() { return playerList; }

	/**
	 * Only fires the end-tick listeners, unlike the game's full tick.
	 */
	public void tickServer() {
		ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this));
	}

	public static class PlayerList {
		private final List<ServerPlayer> players = new ArrayList<>();

		public List<ServerPlayer> getPlayers() { return players; }
	}
}
