/*
 * Per-tick work of the absorb effect: sparks around the holder, a short hidden effect that is
 * refreshed each tick, and a call to m_7601_ with an air block state and a fixed vector.
 */
package valdevex.procedures;

import valdevex.init.IntentOfDaoModParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class AbsorbTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Sends two sparks per tick with a spread of 0.2/0.5/0.2 around mid-body, in server levels
		// only.
		if (world instanceof ServerLevel _level)
			_level.m_8767_((SimpleParticleType) IntentOfDaoModParticleTypes.SPARK.get(), entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), 2, 0.2, 0.5, 0.2, 1);
		// Lasts 10 ticks but is reapplied on each tick, so it holds only as long as the absorb
		// effect does.
		if (entity instanceof LivingEntity _entity)
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 3, false, false));
		entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
	}
}
