/*
 * One press of the blade-and-scabbard combo. It works out the next stage from Combat_Double and
 * COMBAT_TIME. If the press qualifies, it refreshes COMBAT_TIME, starts the matching player
 * animation where a layer exists, stores and syncs the new stage, and applies the lunge. The hit
 * itself is deferred: a one-off server-tick listener counts 4 END phases, then plays the punch
 * sound and calls TangHengDaoSingleAttckEffectProcedure. After that it unregisters.
 */
package valdevex.procedures;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import valdevex.init.IntentOfDaoModMobEffects;
import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The blade-and-scabbard combo, counted in Combat_Double. Stage one starts when COMBAT_TIME is
 * absent and Combat_Double is 0; stage n + 1 needs COMBAT_TIME with 6 to 19 ticks left and
 * Combat_Double at n. Every stage lasts 25 ticks and hits 4 server ticks after the swing.
 */
public class DaoAttackDoubleProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing capability reads as 0, which can only start stage one.
		double combat = entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).Combat_Double;
		boolean active = entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(IntentOfDaoModMobEffects.COMBAT_TIME.get());
		// The cast is reached only when active is true, and active already proved entity is a
		// LivingEntity.
		int time = active ? ((LivingEntity) entity).m_21124_(IntentOfDaoModMobEffects.COMBAT_TIME.get()).m_19557_() : 0;
		// Example: Combat_Double 2 with 12 ticks left gives stage 3. With 3 or 22 ticks left it
		// gives 0 and the press does nothing. Stage n + 1 is reached only for n from 1 to 4, so
		// there are at most five stages.
		int stage = !active && combat == 0 ? 1 : active && time > 5 && time < 20 && combat >= 1 && combat <= 4 ? (int) combat + 1 : 0;
		if (stage == 0)
			return;
		if (entity instanceof LivingEntity _entity)
			_entity.m_7292_(new MobEffectInstance(IntentOfDaoModMobEffects.COMBAT_TIME.get(), 25, 1, false, false));
		if (entity instanceof Player _player) {
			// The map is filled only on the client, so on the server _ml is null and no animation
			// is set there.
			var _ml = SetupAnimationsProcedure.animationData.get(_player);
			if (_ml != null)
				_ml.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("valdevex",
						"double_attack_" + new String[] {"one", "two", "three", "four", "five"}[stage - 1]))));
		}
		{
			// The lambda needs an effectively final copy of stage.
			double _setval = stage;
			entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Combat_Double = _setval;
				// Synced right after the write, so the client sees the new stage.
				capability.syncPlayerVariables(entity);
			});
		}
		// The lunge happens at the press; the damage comes 4 ticks later.
		AttackMovementProcedure.execute(entity);
		// Each qualifying press creates its own listener, so overlapping presses each deliver
		// their own hit.
		new Object() {
			private int ticks = 0;
			private float waitTicks;
			private LevelAccessor world;

			public void start(LevelAccessor world, int waitTicks) {
				this.waitTicks = waitTicks;
				MinecraftForge.EVENT_BUS.register(this);
				this.world = world;
			}

			@SubscribeEvent
			public void tick(TickEvent.ServerTickEvent event) {
				if (event.phase == TickEvent.Phase.END) {
					this.ticks += 1;
					// ticks counts only END phases, so with waitTicks 4 the hit fires on the
					// fourth server tick end after registration.
					if (this.ticks >= this.waitTicks)
						run();
				}
			}

			private void run() {
				// The command source sits at the entity's position at hit time with permission
				// level 4, so @p resolves to the player nearest that point.
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"playsound valdevex:punch player @p");
				// Called whatever the level type; the effect procedure does its own ServerLevel
				// check.
				TangHengDaoSingleAttckEffectProcedure.execute(world, entity, itemstack);
				// Unregistering after the first run makes each listener fire exactly once.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}.start(world, 4);
	}
}
