// Stand-in for Minecraft 1.18.2: keeps the providers with their sprites and ticks live particles.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();

	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = type.getRegistryName();
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		// Minecraft fills sprite sets when resources reload, but here the json and textures are
		// read at registration.
		for (JsonElement texture : Main.json(new ResourceLocation(id.m_135827_(), "particles/" + id.m_135815_() + ".json")).getAsJsonArray("textures")) {
			ResourceLocation sprite = new ResourceLocation(texture.getAsString());
			Main.resource(new ResourceLocation(sprite.m_135827_(), "textures/particle/" + sprite.m_135815_() + ".png"));
			sprites.add(new TextureAtlasSprite(sprite));
		}
		providers.put(type, registration.m_107419_(new SpriteSet(sprites)));
	}

	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> void add(T options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
		if (provider != null)
			particles.add(provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed));
	}

	/**
	 * Unlike Minecraft, which keeps at most 16384 particles per render type, this list has no size
	 * cap.
	 */
	public void tick() {
		for (Particle particle : new ArrayList<>(particles))
			particle.m_5989_();
		particles.removeIf(particle -> particle.f_107220_);
	}

	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}
}
