/*
 * Builds the enchanting-option tooltip from the preview the server sent for the open container,
 * and queues it for the next frame. Both screen mixins call it while rendering. Whenever the
 * level, the option, the input or the cached payload is missing, it returns and shows nothing. A
 * tooltip only appears once a payload whose container id matches the open menu has arrived.
 */
package com.synoria.enchantpreview.client;

import com.synoria.enchantpreview.network.EnchantmentPreviewPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ExactEnchantmentsTooltip {
	private ExactEnchantmentsTooltip() {
	}

	public static void show(GuiGraphicsExtractor graphics, EnchantmentMenu menu, int option, int mouseX, int mouseY) {
		Minecraft minecraft = Minecraft.getInstance();

		// The option range check comes before costs is indexed, so an index such as 3 returns
		// early instead of throwing.
		if (minecraft.level == null || option < 0 || option >= 3 || menu.costs[option] <= 0) {
			return;
		}

		ItemStack input = menu.getSlot(0).getItem();
		EnchantmentPreviewPayload preview = ServerPreviewCache.get(menu.containerId);

		// The size check protects against a payload that holds fewer than three option lists.
		if (input.isEmpty() || !input.isEnchantable() || preview == null || option >= preview.options().size()) {
			return;
		}

		List<EnchantmentPreviewPayload.Entry> result = preview.options().get(option);

		// An empty list means the server found nothing to list for this option when it sent the
		// preview.
		if (result.isEmpty()) {
			return;
		}

		List<Component> tooltip = new ArrayList<>();

		tooltip.add(Component.translatable("tooltip.enchantpreview.exact")
				.withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
		tooltip.add(Component.translatable("tooltip.enchantpreview.guaranteed")
				.withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		tooltip.add(Component.empty());

		Registry<Enchantment> enchantments = minecraft.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

		for (EnchantmentPreviewPayload.Entry enchantment : result) {
			// Ids that are not in the client's enchantment registry are skipped without a line.
			enchantments.get(enchantment.enchantmentId()).ifPresent(holder -> tooltip.add(
					Component.literal("• ")
							.withStyle(ChatFormatting.DARK_GRAY)
							.append(Enchantment.getFullname(holder, enchantment.level()).copy()
									.withStyle(ChatFormatting.WHITE))
			));
		}

		tooltip.add(Component.empty());
		// The button number is shown starting from one, so option 2 is labelled 3.
		tooltip.add(Component.translatable("tooltip.enchantpreview.cost", menu.costs[option], option + 1)
				.withStyle(ChatFormatting.GRAY));

		graphics.setTooltipForNextFrame(
				minecraft.font,
				tooltip.stream().map(Component::getVisualOrderText).toList(),
				Optional.empty(),
				DefaultTooltipPositioner.INSTANCE,
				mouseX,
				mouseY,
				true,
				null
		);
	}
}
