// Stand-in for Minecraft 1.18.2: the client's renderer.
package net.minecraft.client.renderer;

public class GameRenderer {
	public final ItemInHandRenderer f_109055_ = new ItemInHandRenderer();
}
