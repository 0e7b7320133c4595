// Stand-in for Minecraft 1.18.2: a text looked up in the en_us lang file by its key.
package net.minecraft.network.chat;

import net.minecraft.client.main.Main;

public record TranslatableComponent(String key) implements Component {
	public String getString() {
		return Main.lang.getOrDefault(key, key);
	}
}
