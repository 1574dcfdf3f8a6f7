/*
 * Sets up a server player holding an enchanting table, ticks the server once, opens the client's
 * enchanting screen, then prints the tooltip found over each of the three option rows and over one
 * Easy Magic option button. The first argument gives the seed (42 if absent), the second the item
 * id (a diamond sword if absent).
 */
package example;

import fuzs.easymagic.common.client.gui.components.EnchantmentSlotButton;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;

/** Plays the game's part, with the table's seed and item given. */
public final class Example {
	public static void main(String[] args) {
		Minecraft minecraft = Minecraft.getInstance();
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = new ServerPlayer();
		server.getPlayerList().getPlayers().add(player);
		EnchantmentMenu menu = new EnchantmentMenu(1, args.length > 0 ? Integer.parseInt(args[0]) : 42);
		menu.getSlot(0).set(new ItemStack(args.length > 1 ? args[1] : "minecraft:diamond_sword", 1));
		System.arraycopy(new int[] {5, 17, 30}, 0, menu.costs, 0, 3);
		player.containerMenu = menu;
		server.tickServer();
		EnchantmentScreen screen = new EnchantmentScreen(menu);
		minecraft.setScreen(screen);
		for (int option = 0; option < 4; option++) {
			GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
			if (option < 3) {
				// y is 56, 75 or 94, one point inside each option's row.
				screen.extractRenderState(graphics, 190, 56 + option * 19, 0);
			} else {
				// The button spans y 51 to 69, so 56 is over it.
				new EnchantmentSlotButton(185, 51, 108, 19, 0).extractContents(graphics, 190, 56, 0);
			}
			System.out.println((option < 3 ? "== Option " + (option + 1) : "== Easy Magic button 1") + "\n"
					+ (graphics.tooltip == null ? "(no tooltip)" : String.join("\n", graphics.tooltip)));
		}
	}
}
