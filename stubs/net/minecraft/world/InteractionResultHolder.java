// Stand-in for Minecraft 1.18.2: the result of using an item.
package net.minecraft.world;

public record InteractionResultHolder<T>(T m_19095_) {
}
