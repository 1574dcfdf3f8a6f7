/*
 * Checks that a server tick sends each listed player what each option of their open table would
 * roll. It also checks that the enchanting screen and an Easy Magic option button show what the
 * client received as a tooltip for the hovered option. The client's table is 21 (seed 0, costs 5,
 * 17, 30), and the server player's is 12 (seed 1, costs 8, 0, 30).
 */
package com.synoria.enchantpreview;

import static org.junit.jupiter.api.Assertions.*;

import com.synoria.enchantpreview.client.ServerPreviewCache;
import com.synoria.enchantpreview.mixin.EnchantmentMenuInvoker;
import com.synoria.enchantpreview.network.EnchantmentPreviewPayload;
import com.synoria.enchantpreview.network.EnchantmentPreviewPayload.Entry;
import fuzs.easymagic.common.client.gui.components.EnchantmentSlotButton;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * The server's preview, then the client's tooltip. The stand-in screen sits at 125, 37: option i's row spans x 185 to 292
 * and y 51 + 19i to 69 + 19i.
 */
class EnchantPreviewTest {
	/**
	 * Option 2's payload lines minus othermod:frost, then its cost of 17.
	 */
	private static final List<String> OPTION_2 = List.of("Exact Enchantments", "Guaranteed by this option", "",
			"• Sharpness 4", "• Unbreaking 2", "", "Costs 17 levels (option 2)");
	private final Minecraft minecraft = Minecraft.getInstance();
	private final MinecraftServer server = new MinecraftServer();
	private final ServerPlayer player = player(table(12, 1, "minecraft:iron_sword", 8, 0, 30));
	private final EnchantmentMenu menu = table(21, 0, "minecraft:diamond_sword", 5, 17, 30);
	/**
	 * Covers y 70 to 88, which is option 2's row.
	 */
	private final EnchantmentSlotButton button = new EnchantmentSlotButton(185, 70, 108, 19, 1);
	/**
	 * buttonTooltipAt never clears it, so its null checks rely on JUnit making a new instance for
	 * each test.
	 */
	private final GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();

	/**
	 * Option 1 gets mending, option 2 gets three entries and option 3 gets none.
	 */
	EnchantPreviewTest() {
		// The client's registry doesn't know othermod:frost.
		ServerPlayNetworking.send(player, new EnchantmentPreviewPayload(21, List.of(List.of(entry("mending", 1)),
				List.of(entry("sharpness", 4), entry("othermod:frost", 1), entry("unbreaking", 2)), List.of())));
		minecraft.setScreen(new EnchantmentScreen(menu));
	}

	private ServerPlayer player(AbstractContainerMenu menu) {
		ServerPlayer player = new ServerPlayer();
		player.containerMenu = menu;
		server.getPlayerList().getPlayers().add(player);
		return player;
	}

	/**
	 * Fewer than three costs makes arraycopy throw.
	 */
	private static EnchantmentMenu table(int containerId, int seed, String item, int... costs) {
		EnchantmentMenu menu = new EnchantmentMenu(containerId, seed);
		menu.getSlot(0).set(new ItemStack(item, 1));
		System.arraycopy(costs, 0, menu.costs, 0, 3);
		return menu;
	}

	/**
	 * A bare id such as "mending" becomes minecraft:mending.
	 */
	private static Entry entry(String id, int level) {
		return new Entry(Identifier.parse(id), level);
	}

	/**
	 * Cost 0 gives an empty list, so table 12's option 2 is always empty.
	 */
	private List<?> rolls(EnchantmentMenu menu) {
		return List.of(0, 1, 2).stream().map(option -> menu.costs[option] == 0 ? List.of()
				: ((EnchantmentMenuInvoker) menu).enchantpreview$getEnchantmentList(player.level().registryAccess(), menu.getSlot(0).getItem(), option, menu.costs[option])
						.stream().map(e -> new Entry(e.enchantment().unwrapKey().get().identifier(), e.level())).toList()).toList();
	}

	/**
	 * Compares by identity, so any new payload object counts as a change.
	 */
	private boolean sendsAfter(Runnable change) {
		EnchantmentPreviewPayload before = ServerPreviewCache.get(12);
		change.run();
		server.tickServer();
		return ServerPreviewCache.get(12) != before;
	}

	/**
	 * Cleared first so that a frame without a tooltip reads as null.
	 */
	private List<String> tooltipAt(int mouseX, int mouseY) {
		graphics.tooltip = null;
		((EnchantmentScreen) minecraft.gui.screen()).extractRenderState(graphics, mouseX, mouseY, 0);
		return graphics.tooltip;
	}

	private List<String> buttonTooltipAt(int mouseY) {
		button.extractContents(graphics, 200, mouseY, 0);
		return graphics.tooltip;
	}

	@Test
	void tickSendsEachPlayerTheRollOfEachOptionOfTheirTable() {
		EnchantmentMenu first = (EnchantmentMenu) player.containerMenu;
		EnchantmentMenu second = table(11, 6, "minecraft:book", 8, 0, 30);
		player(second);
		server.tickServer();

		assertEquals(rolls(first), ServerPreviewCache.get(12).options());
		assertEquals(rolls(second), ServerPreviewCache.get(11).options());
		// The book's option 3 costs 30, so it rolls at least one enchantment and the check can't
		// pass on two empty lists.
		assertNotEquals(List.of(), ServerPreviewCache.get(11).options().get(2));
	}

	@Test
	void sendsAgainOnlyWhenTheVisibleStateChanges() {
		EnchantmentMenu menu = (EnchantmentMenu) player.containerMenu;
		// Keeps container id 12, and after the item and cost changes below it differs from the
		// player's table only in its seed.
		EnchantmentMenu reseeded = table(12, 2, "minecraft:bow", 8, 0, 30);
		server.tickServer();

		assertFalse(sendsAfter(() -> { }));
		assertTrue(sendsAfter(() -> menu.getSlot(0).set(new ItemStack("minecraft:bow", 1))));
		// Both menus now cost 9 for option 1.
		assertTrue(sendsAfter(() -> menu.costs[0] = reseeded.costs[0] = 9));
		assertTrue(sendsAfter(() -> player.containerMenu = reseeded));
		// A table that is left and re-entered unchanged must still be sent.
		player.containerMenu = new AbstractContainerMenu(0);
		server.tickServer();
		assertTrue(sendsAfter(() -> player.containerMenu = reseeded));
	}

	@Test
	void anEmptyOrUnenchantableItemGetsThreeEmptyOptions() {
		// The stick fails the enchantable check, and EMPTY has count 0.
		for (ItemStack item : List.of(new ItemStack("minecraft:stick", 1), ItemStack.EMPTY)) {
			player.containerMenu.getSlot(0).set(item);
			server.tickServer();
			assertEquals(List.of(List.of(), List.of(), List.of()), ServerPreviewCache.get(12).options());
		}
	}

	@Test
	void enchantingScreenShowsTheExactEnchantmentsOfTheHoveredOption() {
		// This point lies inside option 2's row, 185 to 292 by 70 to 88.
		assertEquals(OPTION_2, tooltipAt(200, 75));
	}

	@Test
	void noTooltipOutsideTheRowsOrWithoutACostAnEnchantableItemOrThisMenusPreview() {
		// Both row corners count: 185, 69 and 292, 88.
		assertEquals("• Mending 1", tooltipAt(185, 69).get(3));
		assertEquals(OPTION_2, tooltipAt(292, 88));
		// Option 3's list is empty.
		for (int[] mouse : new int[][] {{184, 75}, {293, 75}, {200, 50}, {200, 100}}) {
			// These points are one past each x edge, just above option 1, and inside option 3's
			// row.
			assertNull(tooltipAt(mouse[0], mouse[1]));
		}
		menu.costs[1] = 0;
		assertNull(tooltipAt(200, 75));
		menu.costs[1] = 17;
		for (ItemStack item : List.of(new ItemStack("minecraft:stick", 1), ItemStack.EMPTY)) {
			menu.getSlot(0).set(item);
			assertNull(tooltipAt(200, 75));
		}
		// Same table but container 22, which got no preview.
		minecraft.setScreen(new EnchantmentScreen(table(22, 0, "minecraft:diamond_sword", 5, 17, 30)));
		assertNull(tooltipAt(200, 75));
	}

	@Test
	void easyMagicButtonShowsTheTooltipOfItsSlot() {
		assertEquals(OPTION_2, buttonTooltipAt(75));
	}

	@Test
	void easyMagicButtonShowsNothingUnlessUsableHoveredAndOnTheEnchantingScreen() {
		// One below the button's bottom edge of 88.
		assertNull(buttonTooltipAt(89));
		button.active = false;
		assertNull(buttonTooltipAt(75));
		button.active = true;
		button.visible = false;
		assertNull(buttonTooltipAt(75));
		button.visible = true;
		// Not an enchanting screen.
		minecraft.setScreen(new Object());
		assertNull(buttonTooltipAt(75));
	}
}
