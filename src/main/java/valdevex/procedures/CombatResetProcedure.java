/*
 * Zeroes Combat_Single and Combat_Double and clears CoolDown in the player-variables capability,
 * syncing after each write.
 */
package valdevex.procedures;

import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.world.entity.Entity;

public class CombatResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 0;
			// Each field is written and synced in its own block, so three syncs go out; an entity
			// without the capability is left unchanged.
			entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Combat_Single = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Combat_Double = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CoolDown = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
