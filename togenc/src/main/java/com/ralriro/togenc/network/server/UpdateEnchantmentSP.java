/*
 * Client-to-server packet asking the server to toggle one enchantment on one item in the sending
 * player's toggle list. The client calls send with a list index and an enchantment, and the packet
 * stores the enchantment's registry identifier. toBytes and the buffer constructor must write and
 * read the int and then the identifier in the same order. On the server, handle looks up the
 * player's list and the enchantment again, and drops the request without reply if anything is
 * missing or out of range.
 */
package com.ralriro.togenc.network.server;

import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.network.ServerNetworking;
import com.ralriro.togenc.util.ToggleItem;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class UpdateEnchantmentSP {
    private final int index;
    private final Identifier entry;

    public UpdateEnchantmentSP(int index, Holder<Enchantment> entry) {
        this.index = index;
        // orElseThrow throws for a holder with no registry key, so only registered enchantments
        // can be sent.
        this.entry = entry.unwrapKey().orElseThrow().identifier();
    }

    public UpdateEnchantmentSP(FriendlyByteBuf buf) {
        this.index = buf.readInt();
        this.entry = buf.readIdentifier();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.index);
        buf.writeIdentifier(this.entry);
    }

    public void handle(CustomPayloadEvent.Context context) {
        // setPacketHandled below runs right away, before the queued work.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            if (player == null)
                return;

            var items = HandlerToggleEnchantments.itemList(player);
            // The index comes from the client, so it is checked against the server's own list;
            // index 3 with three items is dropped.
            if (this.index < 0 || this.index >= items.size())
                return;

            ToggleItem toggle = items.get(this.index);
            if (toggle == null)
                return;

            ItemStack stack = toggle.stack();
            if (stack == null || stack.isEmpty())
                return;

            // Yields an empty Optional when this server's enchantment registry has no entry with
            // the received identifier.
            var enchantment = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(ResourceKey.create(Registries.ENCHANTMENT, this.entry));
            if (enchantment.isEmpty())
                return;

            HandlerToggleEnchantments.toggleEnchantment(stack, enchantment.get());
        });
        context.setPacketHandled(true);
    }

    public static void send(int index, Holder<Enchantment> enchantment) {
        ServerNetworking.sendToServer(new UpdateEnchantmentSP(index, enchantment));
    }
}
