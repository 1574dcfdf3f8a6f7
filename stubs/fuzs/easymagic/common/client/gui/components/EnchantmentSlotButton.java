// Stand-in for Easy Magic's option button.
package fuzs.easymagic.common.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;

public class EnchantmentSlotButton extends AbstractWidget {
	private final int slotIndex;

	public EnchantmentSlotButton(int x, int y, int width, int height, int slotIndex) {
		super(x, y, width, height);
		this.slotIndex = slotIndex;
	}

	/**
	 * Renders nothing here, unlike Easy Magic's button.
	 */
	public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
	}
}
