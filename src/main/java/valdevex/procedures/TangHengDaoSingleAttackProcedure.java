/*
 * Chooses which attack procedure runs for the entity's current hands. DAO_BLADE in the main hand
 * together with either DAO_SCABBARD in the off hand or CoolDown set leads to
 * DaoAttackDoubleProcedure. DAO_BLADE without either of those leads to
 * HengDaoAttackAnimationProcedure. No blade also falls back to DaoAttackDoubleProcedure.
 */
package valdevex.procedures;

import valdevex.init.IntentOfDaoModItems;
import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class TangHengDaoSingleAttackProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == IntentOfDaoModItems.DAO_BLADE.get())) {
			// A missing capability reads as a default PlayerVariables, so CoolDown then takes its
			// default value.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == IntentOfDaoModItems.DAO_SCABBARD.get())
					|| ((entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).CoolDown))) {
				DaoAttackDoubleProcedure.execute(world, entity, itemstack);
			} else {
				HengDaoAttackAnimationProcedure.execute(world, entity, itemstack);
			}
		} else {
			DaoAttackDoubleProcedure.execute(world, entity, itemstack);
		}
	}
}
