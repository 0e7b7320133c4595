package valdevex.procedures;

import valdevex.init.IntentOfDaoModParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Each tick of LIGHTNESS_STAGE: the fall distance stays 0, so the jump lands without fall damage,
 * and the server shows one LIGHTNESSSLASH particle at the feet.
 */
public class LightnessStageOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.f_19789_ = 0;
		if (world instanceof ServerLevel _level)
			_level.m_8767_((SimpleParticleType) IntentOfDaoModParticleTypes.LIGHTNESSSLASH.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 1, 0, 0, 0, 0);
	}
}
