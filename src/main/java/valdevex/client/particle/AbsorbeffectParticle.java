/*
 * Client-side particle for the absorbeffect type. A provider keeps a sprite set and builds each
 * particle with it, and the particle then picks its frame from that set on every tick.
 */
package valdevex.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AbsorbeffectParticle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static AbsorbeffectParticleProvider provider(SpriteSet spriteSet) {
		return new AbsorbeffectParticleProvider(spriteSet);
	}

	public static class AbsorbeffectParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public AbsorbeffectParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * typeIn is ignored, and every particle this provider builds shares the one sprite set it
		 * was made with.
		 */
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
								double xSpeed, double ySpeed, double zSpeed) {
			return new AbsorbeffectParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected AbsorbeffectParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz,
								  SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107663_ *= 25;
		this.f_107225_ = 10;
		this.f_107226_ = 0;
		this.f_107219_ = true;
		// Multiplying by 0 discards the passed speeds, so for any finite input the particle starts
		// without motion.
		this.f_107215_ = vx*0;
		this.f_107216_ = vy*0;
		this.f_107217_ = vz*0;
		this.m_108339_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	public void m_5989_() {
		super.m_5989_();
		// The frame is f_107224_ / 2 % 5 + 1 out of 5 in integer steps. At 7 this gives 7 / 2 = 3,
		// 3 % 5 = 3, plus 1, so frame 4, and 0 through 9 give 1,1,2,2,3,3,4,4,5,5 before
		// repeating. The frame stops changing once f_107220_ is true.
		if (!this.f_107220_)
			this.m_108337_(spriteSet.m_5819_(this.f_107224_ / 2 % 5 + 1, 5));
	}
}
