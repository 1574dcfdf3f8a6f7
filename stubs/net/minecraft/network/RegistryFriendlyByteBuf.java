// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf extends ByteArrayOutputStream {
	private int readerIndex;

	public void writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			write(value & 0x7F | 0x80);
			value >>>= 7;
		}
		write(value);
	}

	/**
	 * No five-byte limit here, whereas Minecraft throws on a longer VarInt.
	 */
	public int readVarInt() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buf[readerIndex++];
			value |= (b & 0x7F) << shift;
			if (b >= 0) {
				return value;
			}
		}
	}

	public void writeUtf(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		writeBytes(bytes);
	}

	public String readUtf() {
		int length = readVarInt();
		readerIndex += length;
		return new String(buf, readerIndex - length, length, StandardCharsets.UTF_8);
	}
}
