// Stand-in for Minecraft 1.18.2: the vanilla particles the mod sends; the stand-in has no provider for them.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType f_123769_ = type("splash");
	public static final SimpleParticleType f_123800_ = type("lava");

	private static SimpleParticleType type(String name) {
		SimpleParticleType type = new SimpleParticleType(false);
		type.setRegistryName(new ResourceLocation(name));
		return type;
	}
}
