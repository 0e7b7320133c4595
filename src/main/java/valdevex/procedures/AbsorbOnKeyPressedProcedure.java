/*
 * Starts the absorb stance when the holder wields DAO_BLADE in the main hand. If ABSORBEFFECTCHECK
 * is not yet active, it applies that effect, plays the absorb_pose animation, zeroes
 * Absorb_damage_Attack, records current health in persistent data and emits a sound and a
 * particle. If the effect is already active, a player only gets an action-bar message.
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

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class AbsorbOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity is tested against the empty stack, so only a living holder of the
		// blade goes further.
		if ((entity instanceof LivingEntity _l ? _l.m_21205_() : ItemStack.f_41583_).m_41720_() == IntentOfDaoModItems.DAO_BLADE
				.get()) {
			// The effect doubles as the in-use flag: while it lasts, a repeated press takes the
			// else branch instead of restarting the stance.
			if (!(entity instanceof LivingEntity _livEnt
					? _livEnt.m_21023_(IntentOfDaoModMobEffects.ABSORBEFFECTCHECK.get())
					: false)) {
				// Lasts 80 ticks at amplifier 1, not ambient and without particles;
				// AbsorbTickProcedure runs for its whole span.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(IntentOfDaoModMobEffects.ABSORBEFFECTCHECK.get(), 80, 1, false,
							false));
				if (entity instanceof Player _player) {
					ModifierLayer<IAnimation> _modifierLayer = SetupAnimationsProcedure.animationData
							.get(_player);
					// A player with no layer entry simply skips the animation without error.
					if (_modifierLayer != null) {
						_modifierLayer.setAnimation(
								new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation(
										"valdevex", "absorb_pose"))));
					}
				}
				{
					double _setval = 0;
					entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.Absorb_damage_Attack = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// Snapshots health under the Health_Now key; a non-living entity would store -1.
				entity.getPersistentData()
						.m_128347_("Health_Now",
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
				if (world instanceof Level _level) {
					// The server plays the sound with no excluded player, while a client only
					// plays a local copy.
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								new BlockPos(entity.m_20185_(),
										entity.m_20186_(),
										entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("valdevex:absorb_set")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(),
								entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(
										new ResourceLocation("valdevex:absorb_set")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// Called on whichever side runs this, spawning one particle one block above the
				// feet with an upward velocity of 1.
				world.m_7106_((SimpleParticleType) IntentOfDaoModParticleTypes.ABSORBEFFECT.get(), (entity.m_20185_()), (entity.m_20186_() + 1),
						(entity.m_20189_()), 0, 1, 0);
			} else {
				// The message is sent only on the server side and appears in the action bar
				// because the second argument is true.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent(new TranslatableComponent("translation.absorb in acess").getString()),
							(true));
			}
		}
	}
}
