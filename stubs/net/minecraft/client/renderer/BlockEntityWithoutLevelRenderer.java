// Stand-in for Minecraft 1.18.2: draws an item in hand; the stand-in draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
	public void m_108829_(ItemStack stack) {
	}
}
