// Stand-in for Minecraft's GUI graphics: keeps the tooltip as text.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphicsExtractor {
	public List<String> tooltip;

	public void setTooltipForNextFrame(Object font, List<String> lines, Optional<?> image, Object positioner, int x, int y, boolean focused, Object style) {
		tooltip = lines;
	}
}
