// Stand-in for Minecraft 1.18.2: a loaded texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
	public String toString() {
		return name.toString();
	}
}
