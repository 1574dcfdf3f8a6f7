/*
 * Sends a container's enchantment choices as a custom network payload: for each option, a list of
 * enchantment id and level pairs. The codec writes the container id, then the option count, then
 * for each option its entry count and each entry's id string and level. Read consumes the fields
 * in that same order and returns unmodifiable lists.
 */
package com.synoria.enchantpreview.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EnchantmentPreviewPayload(int containerId, List<List<Entry>> options) implements CustomPacketPayload {
    public static final Type<EnchantmentPreviewPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("enchantpreview", "choices"));

    /**
     * Write and read must handle the fields in the same order; any mismatch shifts every later
     * read and garbles the payload.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EnchantmentPreviewPayload> CODEC =
            StreamCodec.of(EnchantmentPreviewPayload::write, EnchantmentPreviewPayload::read);

    private static void write(RegistryFriendlyByteBuf buffer, EnchantmentPreviewPayload payload) {
        buffer.writeVarInt(payload.containerId);
        buffer.writeVarInt(payload.options.size());
        for (List<Entry> option : payload.options) {
            buffer.writeVarInt(option.size());
            for (Entry entry : option) {
                // Ids go over the wire as strings and are turned back into Identifiers with
                // Identifier.parse when read.
                buffer.writeUtf(entry.enchantmentId.toString());
                buffer.writeVarInt(entry.level);
            }
        }
    }

    private static EnchantmentPreviewPayload read(RegistryFriendlyByteBuf buffer) {
        int containerId = buffer.readVarInt();
        int optionCount = buffer.readVarInt();
        List<List<Entry>> options = new ArrayList<>();
        for (int option = 0; option < optionCount; option++) {
            int entryCount = buffer.readVarInt();
            List<Entry> entries = new ArrayList<>();
            for (int entry = 0; entry < entryCount; entry++) {
                // The id is read before the level, matching the order in write.
                entries.add(new Entry(Identifier.parse(buffer.readUtf()), buffer.readVarInt()));
            }
            // List.copyOf makes each decoded option unmodifiable, so callers cannot change
            // received data.
            options.add(List.copyOf(entries));
        }
        return new EnchantmentPreviewPayload(containerId, List.copyOf(options));
    }

    @Override
    public Type<EnchantmentPreviewPayload> type() {
        return TYPE;
    }

    public record Entry(Identifier enchantmentId, int level) {
    }
}
