/*
 * Declares the four particle types dust, spark, lightnessslash and absorbeffect under the valdevex
 * namespace. Their client providers are attached in IntentOfDaoModParticles.
 */
package valdevex.init;

import valdevex.IntentOfDaoMod;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IntentOfDaoModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, IntentOfDaoMod.MODID);
	/**
	 * Each entry is built as a SimpleParticleType, which is what lets IntentOfDaoModParticles cast
	 * it back from ParticleType<?>. Changing that class would break the cast.
	 */
	public static final RegistryObject<ParticleType<?>> DUST = REGISTRY.register("dust", () -> new SimpleParticleType(true));
	public static final RegistryObject<ParticleType<?>> SPARK = REGISTRY.register("spark", () -> new SimpleParticleType(true));
	public static final RegistryObject<ParticleType<?>> LIGHTNESSSLASH = REGISTRY.register("lightnessslash", () -> new SimpleParticleType(true));
	public static final RegistryObject<ParticleType<?>> ABSORBEFFECT = REGISTRY.register("absorbeffect", () -> new SimpleParticleType(true));
}
