package valdevex.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * The lunge of each combo stage: 0.5 along the entity's facing, with its vertical motion kept.
 */
public class AttackMovementProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double speed = 0.5;
		double yaw = entity.m_146908_();
		entity.m_20256_(new Vec3(speed * Math.cos((yaw + 90) * (Math.PI / 180)), entity.m_20184_().f_82480_, speed * Math.sin((yaw + 90) * (Math.PI / 180))));
	}
}
