// Stand-in for Forge's RegisterEvent: posted once so that deferred registers fill the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.RegistryAccess;

/**
 * Unlike Forge, which posts one event per registry, this carries every registry at once.
 */
public record RegisterEvent(RegistryAccess registries) {
}
