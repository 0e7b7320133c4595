// Stand-in for Forge 40: registers key bindings; the stand-in prints each.
package net.minecraftforge.client;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
	public static void registerKeyBinding(KeyMapping key) {
		System.out.println("[key] " + key.name + " " + key.getKey().m_84873_());
	}
}
