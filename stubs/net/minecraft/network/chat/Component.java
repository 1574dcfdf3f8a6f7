// Stand-in for Minecraft's text: plain, translated from the lang files.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.minecraft.ChatFormatting;

public class Component {
	private String text;

	private Component(String text) { this.text = text; }
	public static Component literal(String text) { return new Component(text); }
	public static Component empty() { return literal(""); }
	/**
	 * Drops the styles, whereas the game's text keeps them.
	 */
	public Component withStyle(ChatFormatting... styles) { return this; }
	public Component copy() { return literal(text); }
	public String getVisualOrderText() { return text; }

	public Component append(Component sibling) {
		text += sibling.text;
		return this;
	}

	/**
	 * Always en_us here, whereas the game uses the chosen language.
	 */
	public static Component translatable(String key, Object... args) {
		InputStream lang = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
		Map<?, ?> texts = lang == null ? Map.of() : new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class);
		Object text = texts.get(key);
		return literal(text == null ? key : String.format(text.toString(), args));
	}
}
