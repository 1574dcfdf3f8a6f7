// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer {
	private final UUID uuid = UUID.randomUUID();
	private final Level level = new Level();
	public AbstractContainerMenu containerMenu = new AbstractContainerMenu(0);

	public UUID getUUID() { return uuid; }
	public Level level() { return level; }
}
