/*
 * Binds each of the four mod particle types to its client provider when particle factories are
 * registered, so those particles can be built on the client.
 */
package valdevex.init;

import valdevex.client.particle.AbsorbeffectParticle;
import valdevex.client.particle.DustParticle;
import valdevex.client.particle.LightnessslashParticle;
import valdevex.client.particle.SparkParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IntentOfDaoModParticles {
	@SubscribeEvent
	public static void registerParticles(ParticleFactoryRegisterEvent event) {
		// get() and the SimpleParticleType cast need the type already registered and built as
		// declared in IntentOfDaoModParticleTypes. Each provider method reference takes the
		// SpriteSet and returns a provider, as AbsorbeffectParticle::provider shows.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) IntentOfDaoModParticleTypes.DUST.get(), DustParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) IntentOfDaoModParticleTypes.SPARK.get(), SparkParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) IntentOfDaoModParticleTypes.LIGHTNESSSLASH.get(), LightnessslashParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) IntentOfDaoModParticleTypes.ABSORBEFFECT.get(), AbsorbeffectParticle::provider);
	}
}
