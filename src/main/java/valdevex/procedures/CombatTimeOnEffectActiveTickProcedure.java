/*
 * Sets the CoolDown player variable from the entity's COMBAT_TIME reading and its Combat_Single
 * and Combat_Double variables. The conditions are tested in order and the first match wins. A
 * match in any of the first three, or either variable equal to 5, gives true; anything else gives
 * false. After that, whatever the flag became, the entity may get an m_7601_ call and, if living,
 * a new MobEffectInstance.
 */
package valdevex.procedures;

import valdevex.init.IntentOfDaoModMobEffects;
import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class CombatTimeOnEffectActiveTickProcedure {
	/**
	 * Returns at once on null, since every later step dereferences the entity.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each COMBAT_TIME read falls back to 0 when the entity is not a LivingEntity or m_21023_
		// fails, so such entities count as 0 and pass the <= 5 tests. Variable reads fall back to
		// a new PlayerVariables when the capability is missing.
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt0.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0 : 0) <= 5
				&& (((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt4.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0 : 0) >= 20
						&& ((entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()))
								.Combat_Single == 0.0 || (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Single == 1.0 || (entity
												.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()))
														.Combat_Single == 2.0 || (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Single == 3.0 || (entity
																		.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																		.orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Single == 4.0)))) {
			{
				boolean _setval = true;
				// Writes and syncs only when the capability is present; without it the flag stays
				// untouched, even though the conditions read defaults.
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CoolDown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((((entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt10.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0 : 0) <= 5
				|| (entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt14.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0 : 0) >= 20)
						&& ((entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()))
								.Combat_Double == 1.0 || (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Double == 2.0 || (entity
												.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()))
														.Combat_Double == 3.0 || (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																.orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Double == 4.0))) {
			{
				// Reached when the COMBAT_TIME value is at most 5 or at least 20 and Combat_Double
				// is 1, 2, 3 or 4. For example, 22 with Combat_Double 3 lands here, but 10 does
				// not.
				boolean _setval = true;
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CoolDown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((((entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt20.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0 : 0) <= 5
				|| (entity instanceof LivingEntity _livEnt24 ? _livEnt24.m_21023_((IntentOfDaoModMobEffects.COMBAT_TIME.get())) ? _livEnt24.m_21124_((IntentOfDaoModMobEffects.COMBAT_TIME.get())).m_19557_() : 0 : 0) >= 24)
						&& (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Double == 0.0)) {
			{
				// Combat_Double 0 uses a bound of 24 rather than 20, so a value of 22 matches the
				// branch above with Combat_Double 3 but not this one.
				boolean _setval = true;
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CoolDown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Single != 5.0
				&& (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables())).Combat_Double != 5.0) {
			{
				// Reached when no earlier condition matched and neither variable equals 5. For
				// example, a value of 10 with Combat_Single 1 and Combat_Double 2 clears the flag
				// here.
				boolean _setval = false;
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CoolDown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// Either variable being 5 ends up here, so the flag is set whatever the
				// COMBAT_TIME value is.
				boolean _setval = true;
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CoolDown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Runs after the flag logic, whichever branch was taken.
		if (entity.m_20096_()) {
			entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
		}
		// Adds a new instance with duration 10 and amplifier 254, not ambient and not visible;
		// non-living entities skip it.
		if (entity instanceof LivingEntity _entity)
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 254, (false), (false)));
	}
}
