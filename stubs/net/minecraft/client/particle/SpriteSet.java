// Stand-in for Minecraft 1.18.2: the textures a particle's json lists.
package net.minecraft.client.particle;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class SpriteSet {
	private final List<TextureAtlasSprite> sprites;

	SpriteSet(List<TextureAtlasSprite> sprites) {
		this.sprites = sprites;
	}

	/**
	 * As vanilla: the sprite at age / lifetime of the way through the list.
	 */
	public TextureAtlasSprite m_5819_(int age, int lifetime) {
		return sprites.get(age * (sprites.size() - 1) / lifetime);
	}

	public TextureAtlasSprite m_7102_(Random random) {
		return sprites.get(random.nextInt(sprites.size()));
	}
}
