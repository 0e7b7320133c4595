// Stand-in for playerAnimator: reads assets/<ns>/player_animation/<name>.json; null where none.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationRegistry {
	/**
	 * Reads the file on every call and keeps only its name and stopTick, where playerAnimator
	 * serves whole animations loaded with the resources.
	 */
	public static KeyframeAnimation getAnimation(ResourceLocation id) {
		ResourceLocation file = new ResourceLocation(id.m_135827_(), "player_animation/" + id.m_135815_() + ".json");
		if (Main.class.getClassLoader().getResource(Main.path(file)) == null)
			return null;
		return new KeyframeAnimation(id.m_135815_(), Main.json(file).getAsJsonObject("emote").get("stopTick").getAsInt());
	}
}
