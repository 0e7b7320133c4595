// Stand-in for Minecraft 1.18.2: a particle drawn with one sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	/**
	 * This is a fixed size here, while Minecraft picks a random quad size between 0.1 and 0.2.
	 */
	protected float f_107663_ = 0.1f;
	protected TextureAtlasSprite f_108321_;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected void m_108337_(TextureAtlasSprite sprite) {
		f_108321_ = sprite;
	}

	protected void m_108339_(SpriteSet sprites) {
		m_108337_(sprites.m_7102_(f_107223_));
	}

	public String toString() {
		return getClass().getSimpleName() + " age " + f_107224_ + " sprite " + f_108321_;
	}
}
