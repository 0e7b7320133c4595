/*
 * The damage step of a combo stage, run 4 ticks after the press from DaoAttackDoubleProcedure. On
 * a ServerLevel it centres a box ahead of the attacker, damages every other living entity in it,
 * and plays blade_hit once if anything was struck. It then clears the stored Absorb_damage_Attack.
 * On any other level it does nothing.
 */
package valdevex.procedures;

import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The delayed hit of a combo stage, on the server only: every living entity in a box 3 wide and 2
 * high, 1.5 ahead of the attacker, takes 6 plus the stored Absorb_damage_Attack, which a hit then
 * spends.
 */
public class TangHengDaoSingleAttckEffectProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			double yaw = entity.m_146908_();
			// The centre is 1.5 along the facing and 1 up. Example: yaw 0 at (0, 64, 0) gives
			// about (0, 65, 1.5).
			Vec3 _center = new Vec3(entity.m_20185_() + 1.5 * Math.cos((yaw + 90) * (Math.PI / 180)), entity.m_20186_() + 1, entity.m_20189_() + 1.5 * Math.sin((yaw + 90) * (Math.PI / 180)));
			// A missing capability gives a bonus of 0, so the hit deals exactly 6.
			double damage = 6 + entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).Absorb_damage_Attack;
			boolean hit = false;
			// The filter leaves the attacker out; every other LivingEntity in the box is damaged.
			for (LivingEntity entityiterator : _level.m_6443_(LivingEntity.class, AABB.m_165882_(_center, 3, 2, 3), e -> e != entity)) {
				// A player attacker gives a player damage source, and any other attacker is cast
				// to LivingEntity for a mob source. Every target gets the same amount.
				entityiterator.m_6469_(entity instanceof Player _player ? DamageSource.m_19344_(_player) : DamageSource.m_19370_((LivingEntity) entity), (float) damage);
				hit = true;
			}
			// Sound and reset happen only if at least one target was struck, so a miss keeps the
			// stored bonus for a later hit.
			if (hit) {
				_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("valdevex:blade_hit")), SoundSource.PLAYERS, 1, 1);
				{
					double _setval = 0;
					// Zeroing and syncing together keeps the client's copy of the bonus at 0 as
					// well.
					entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Absorb_damage_Attack = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
