// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.fabricmc.api.*;
import net.fabricmc.loader.KnotClassLoader;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;
	public Level level = new Level();
	public Object font;
	public final Gui gui = new Gui();

	/**
	 * The first call also runs the mod entrypoints, whereas the game's getInstance only returns
	 * the client.
	 */
	public static Minecraft getInstance() {
		if (instance == null) {
			instance = new Minecraft();
			KnotClassLoader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
			KnotClassLoader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
		}
		return instance;
	}

	public void setScreen(Object screen) { gui.screen = screen; }

	public void execute(Runnable task) { task.run(); }

	public static class Gui {
		private Object screen;

		public Object screen() { return screen; }
	}
}
