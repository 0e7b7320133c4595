// Stand-in for Minecraft 1.18.2: the held-item renderer, with the fields the mod sets by name.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
	private float mainHandHeight, oMainHandHeight, offHandHeight, oOffHandHeight;
}
