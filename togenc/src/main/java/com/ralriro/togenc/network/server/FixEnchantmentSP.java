/*
 * A payload carrying one integer triggers a pass over a player's 36 main inventory slots, four
 * equipment slots and offhand, calling fixStack on each stack. fixStack reads the DEFAULT_LEVEL
 * and SHADOW_LEVEL records and rewrites the stack's live enchantment levels from them. send builds
 * a payload with index 1 and hands it to ServerNetworking.sendToServer.
 */
package com.ralriro.togenc.network.server;

import com.ralriro.togenc.handler.HandlerToggleEnchantments;
import com.ralriro.togenc.network.ServerNetworking;
import com.ralriro.togenc.registry.RegistryDataComponent;

import net.minecraft.class_1304;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public record FixEnchantmentSP(Integer index) implements class_8710 {

    public static final class_9154<FixEnchantmentSP> ID = new class_9154<>(class_2960.method_60655("togenc", "fix_enchantment"));
    /**
     * The codec encodes and decodes only the index field, and rebuilds the record through its
     * constructor.
     */
    public static final class_9139<class_9129, FixEnchantmentSP> CODEC = class_9139.method_56434(class_9135.field_49675, FixEnchantmentSP::index, FixEnchantmentSP::new);

    public void handle(class_3222 player) {
        if (player != null) {
            // Main inventory slots
            for (int i = 0; i < 36; i++) {
                fixStack(player, player.method_31548().method_5438(i));
            }
            // Armor and offhand
            fixStack(player, player.method_6118(class_1304.field_6169));
            fixStack(player, player.method_6118(class_1304.field_6174));
            fixStack(player, player.method_6118(class_1304.field_6172));
            fixStack(player, player.method_6118(class_1304.field_6166));
            fixStack(player, player.method_6079());
        }
    }

    public void fixStack(class_3222 player, class_1799 stack) {
        var DEFAULT = RegistryDataComponent.DEFAULT_LEVEL;
        var SHADOW = RegistryDataComponent.SHADOW_LEVEL;
        var LEVEL = class_9334.field_49633;
        // Rewriting happens only when the stack is enchanted and both tracking records hold
        // entries, so untracked stacks keep their levels untouched.
        if (stack.method_7942() && !stack.method_58695(DEFAULT, class_9304.field_49385).method_57543() && !stack.method_58695(SHADOW, class_9304.field_49385).method_57543()) {
            // The branch depends on the player's open container: when it is a class_1723, marked
            // entries are set to -1; otherwise they get back their stored default level.
            if (player.field_7512 instanceof class_1723) stack.method_58657().method_57534().forEach(entry -> {
                // Only entries whose shadow level is exactly -1 are rewritten; any other shadow
                // value leaves that enchantment as it is.
                if (stack.method_58694(SHADOW).method_57536(entry) == -1) {
                    HandlerToggleEnchantments.apply(LEVEL, stack, builder -> builder.method_57547(entry, stack.method_58694(SHADOW).method_57536(entry)));
                }
            });
            else stack.method_58657().method_57534().forEach(entry -> {
                if (stack.method_58694(SHADOW).method_57536(entry) == -1) {
                    // When the recorded default is at or below the current level from
                    // class_1890.method_8225, the default is first raised to match. For example, a
                    // default of 2 with a current level of 3 becomes 3 before being copied back,
                    // while a default of 4 over a current 3 stays 4 and is restored.
                    if (stack.method_58694(DEFAULT).method_57536(entry) <= class_1890.method_8225(entry, stack))
                        HandlerToggleEnchantments.apply(DEFAULT, stack, builder -> builder.method_57547(entry, class_1890.method_8225(entry, stack)));
                    HandlerToggleEnchantments.apply(LEVEL, stack, builder -> builder.method_57547(entry, stack.method_58694(DEFAULT).method_57536(entry)));
                }
            });
        }
        // Drop leftover tracking data from stacks that are no longer enchanted
        if (!stack.method_7942() && !stack.method_58695(DEFAULT, class_9304.field_49385).method_57543()) {
            stack.method_57381(SHADOW);
            stack.method_57381(DEFAULT);
        }
    }

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

    public static void send() {
        ServerNetworking.sendToServer(new FixEnchantmentSP(1));
    }
}
