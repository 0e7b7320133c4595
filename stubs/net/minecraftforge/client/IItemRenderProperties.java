// Stand-in for Forge 40: an item's client rendering.
package net.minecraftforge.client;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IItemRenderProperties {
	BlockEntityWithoutLevelRenderer getItemStackRenderer();
}
