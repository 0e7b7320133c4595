/*
 * Drives a LightNessStage value kept in a player capability, once per player tick, along with
 * effects and player animations. A stage above 1 is cleared first when the below-feet test passes.
 * Then, with DAO_BLADE and DAO_SCABBARD held and m_20142_ true, the stage goes from 0 to 1, a run
 * animation starts and, over a LiquidBlock, the entity is pushed forward with particles and drip
 * sounds. When that item or movement test fails while the stage is 1, the stage drops to 0 and a
 * "stop" animation plays. Both checks run in order in one call, so a reset in the first can be
 * followed by a new stage of 1 in the second.
 */
package valdevex.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import valdevex.init.IntentOfDaoModItems;
import valdevex.init.IntentOfDaoModMobEffects;
import valdevex.init.IntentOfDaoModParticleTypes;
import valdevex.network.IntentOfDaoModVariables;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class LightAnimationTriggerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both a START and an END phase each tick; filtering to END runs
		// the logic once per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Entry for callers without an event; it forwards a null event, which the private overload
	 * never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double speed = 0;
		double yaw = 0;
		// The read falls back to a fresh PlayerVariables when the capability is absent. The
		// below-feet test reads the block 0.3 under the entity, and BlockPos floors the
		// coordinates, so at Y 64.0 it checks the block at Y 63.
		if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage > 1
				&& (entity.m_20096_() || world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() instanceof LiquidBlock)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(IntentOfDaoModMobEffects.LIGHTNESS_STAGE.get());
			{
				// The write happens only when the capability is present, and each write is
				// followed by syncPlayerVariables.
				double _setval = 0;
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.LightNessStage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player) {
				// animationData may hold no layer for this player, hence the null check; setting
				// "stop" replaces whatever animation is playing.
				ModifierLayer<IAnimation> modifierLayer = SetupAnimationsProcedure.animationData.get(_player);
				if (modifierLayer != null)
					modifierLayer.setAnimation(
							new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("valdevex", "stop"))));
			}
			// The arguments are 40 ticks, amplifier 1, and false for both ambient and visible.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 40, 1, (false), (false)));
		}
		// Both held items, m_20142_ and the same below-feet test as above must all pass; otherwise
		// control falls to the reset at the end.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == IntentOfDaoModItems.DAO_BLADE.get()
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == IntentOfDaoModItems.DAO_SCABBARD.get()
				&& entity.m_20142_() && (entity.m_20096_() || world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() instanceof LiquidBlock)) {
			// When m_20096_ is false, the outer test passed only because a LiquidBlock lies 0.3
			// below, which the branch after this one handles.
			if (entity.m_20096_()) {
				// Only a stage of 0 is raised. Any stage above 1 was already reset to 0 by the
				// first block in this call, since that block uses the same below-feet test.
				if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage == 0) {
					{
						double _setval = 1;
						entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.LightNessStage = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Ten ticks at amplifier 3, renewed every tick while running, so it runs out about
				// half a second after the run stops.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 3, (false), (false)));
				if (entity instanceof Player _player) {
					ModifierLayer<IAnimation> modifierLayer = SetupAnimationsProcedure.animationData.get(_player);
					// Checking isActive keeps the run animation from restarting every tick; it is
					// set only when the layer is idle.
					if (modifierLayer != null)
						if (!modifierLayer.isActive())
							modifierLayer.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("valdevex", "dao_lightness_run"))));
				}
				// The stage is read again after the possible write above, so the tick that sets it
				// to 1 already emits dust.
				if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage == 1) {
					// Particles are sent only through a ServerLevel, so on the client this is
					// skipped.
					if (world instanceof ServerLevel _level)
						_level.m_8767_((SimpleParticleType) (IntentOfDaoModParticleTypes.DUST.get()), entity.m_20185_(), entity.m_20186_() + 0.2, entity.m_20189_(), 1, 0.2, 0,
								0.2, 1);
				}
			} else if (entity.m_20142_() && world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() instanceof LiquidBlock) {
				// Nothing happens this tick, with no stage change, effect or push, when the block
				// below carries the minecraft:plant, minecraft:crop or minecraft:fertilize_area
				// tag, or when m_20069_ is true.
				if (!(world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:plant")))
						|| world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(
								BlockTags.create(new ResourceLocation("minecraft:crop"))))
						&& !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(
								BlockTags.create(new ResourceLocation("minecraft:fertilize_area")))
						&& !entity.m_20069_()) {
					if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage == 0) {
						{
							double _setval = 1;
							entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.LightNessStage = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 3, (false), (false)));
					if (entity instanceof Player _player) {
						ModifierLayer<IAnimation> modifierLayer = SetupAnimationsProcedure.animationData.get(_player);
						if (modifierLayer != null)
							if (!modifierLayer.isActive())
								modifierLayer.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("valdevex", "dao_lightness_run"))));
					}
					// Block f_49990_ or f_50628_ below gives f_123769_ particles and the
					// drip_water sound. Block f_49991_ gives f_123800_ and drip_lava. Other
					// liquids get neither, though the push still applies.
					if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage == 1
							&& (world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() == Blocks.f_49990_
									|| world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() == Blocks.f_50628_)) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_((SimpleParticleType) (IntentOfDaoModParticleTypes.DUST.get()), entity.m_20185_(), entity.m_20186_() + 0.2, entity.m_20189_(), 1, 0.2, 0,
									0.2, 1);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123769_, entity.m_20185_(), entity.m_20186_() + 0.3, entity.m_20189_(), 5, 0.2, 0.2, 0.2, 1);
						if (world instanceof Level _level) {
							// m_5776_ picks the sound call. When it is false, m_5594_ receives the
							// player as its first argument; otherwise m_7785_ plays at the
							// entity's coordinates with a final false.
							if (!_level.m_5776_()) {
								_level.m_5594_(entity instanceof Player _player ? _player : null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.pointed_dripstone.drip_water")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.pointed_dripstone.drip_water")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					} else if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage == 1
							&& world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() == Blocks.f_49991_) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_((SimpleParticleType) (IntentOfDaoModParticleTypes.DUST.get()), entity.m_20185_(), entity.m_20186_() + 0.2, entity.m_20189_(), 1, 0.2, 0,
									0.2, 1);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123800_, entity.m_20185_(), entity.m_20186_() + 0.3, entity.m_20189_(), 5, 0.2, 0.2, 0.2, 1);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(entity instanceof Player _player ? _player : null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.pointed_dripstone.drip_lava")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.pointed_dripstone.drip_lava")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					// Push the entity forward along its facing direction while running over liquid
					speed = 0.35;
					// Worked example: yaw 0 gives cos 90° = 0 and sin 90° = 1, so the vector is
					// (0, 0, 0.35). Yaw 90 gives (-0.35, 0, 0). The Y part is always 0.
					yaw = entity.m_146908_();
					entity.m_20256_(new Vec3(speed * Math.cos((yaw + 90) * (Math.PI / 180)), 0, speed * Math.sin((yaw + 90) * (Math.PI / 180))));
				}
			}
		} else if (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new IntentOfDaoModVariables.PlayerVariables()).LightNessStage == 1) {
			{
				double _setval = 0;
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.LightNessStage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player) {
				ModifierLayer<IAnimation> modifierLayer = SetupAnimationsProcedure.animationData.get(_player);
				if (modifierLayer != null)
					modifierLayer.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("valdevex", "stop"))));
			}
			// The same 40-tick f_19591_ effect as the first reset, so both ways out of the stage
			// end alike.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 40, 1, (false), (false)));
		}
	}
}
