// Stand-in for Minecraft 1.18.2: a player's inventory; the hands live on the player here.
package net.minecraft.world.entity.player;

public class Inventory {
	public void m_6596_() {
	}
}
