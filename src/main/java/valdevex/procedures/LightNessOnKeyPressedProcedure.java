/*
 * Server-side action for the lightness key. If the player's LightNessStage is 1, it sets the stage
 * to 2 and syncs it. It then applies LIGHTNESS_STAGE for 100 ticks, replaces the player's velocity
 * with a forward-and-up launch, plays the jump sound and spawns one slash particle where the jump
 * starts. At any other stage the call does nothing.
 */
package valdevex.procedures;

import valdevex.init.IntentOfDaoModMobEffects;
import valdevex.init.IntentOfDaoModParticleTypes;
import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The lightness jump of the R key. It works only at LightNessStage 1, while running with blade and
 * scabbard, and moves the stage to 2 until LightAnimationTriggerProcedure sees the landing.
 */
public class LightNessOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A missing capability reads as 0 through the fallback, so no jump happens.
		if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage == 1) {
			{
				double _setval = 2;
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.LightNessStage = _setval;
					// Synced at once so the client also sees stage 2.
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(IntentOfDaoModMobEffects.LIGHTNESS_STAGE.get(), 100, 0, false, false));
			double speed = 0.8;
			double yaw = entity.m_146908_();
			// Velocity is replaced outright, with vertical fixed at 0.9. For example, yaw 0 gives
			// cos 90° = 0 and sin 90° = 1, so about (0, 0.9, 0.8). Yaw 90 gives about (-0.8, 0.9,
			// 0).
			entity.m_20256_(new Vec3(speed * Math.cos((yaw + 90) * (Math.PI / 180)), 0.9, speed * Math.sin((yaw + 90) * (Math.PI / 180))));
			entity.m_6853_(false);
			if (world instanceof Level _level) {
				// Both branches play the same light_ness_jump sound at volume 1 and pitch 1.
				// m_5776_ picks which of the two calls is used.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("valdevex:light_ness_jump")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("valdevex:light_ness_jump")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Speeds 0, 0, 0 become the LightnessslashParticle's velocity, so the slash starts
			// motionless at the jump point.
			world.m_7106_((SimpleParticleType) IntentOfDaoModParticleTypes.LIGHTNESSSLASH.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0, 0);
		}
	}
}
