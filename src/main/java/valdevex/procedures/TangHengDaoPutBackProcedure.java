/*
 * Turns a held DAO_BLADE with a DAO_SCABBARD in the off hand into a DAO_ALL item over several
 * server ticks. It first clears CoolDown and copies two enchantment levels of the given itemstack
 * into the player capability. Three chained one-shot tick timers then act in order. After 5 ticks
 * it plays the shou_dao sound. Two ticks later it puts DAO_ALL in the off hand and a
 * Blocks.f_50016_ stack in the main hand. One tick after that it applies the saved levels to the
 * new off-hand item and zeroes them. The capability fields SharpNess and Sweeping are the only
 * state that carries the levels across these ticks. The hengdao_put_back animation starts at once
 * and does not wait for the timers.
 */
package valdevex.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import valdevex.init.IntentOfDaoModItems;
import valdevex.network.IntentOfDaoModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TangHengDaoPutBackProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Nothing happens unless both hands hold the expected items when the call is made. The
		// later steps do not check the hands again.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == IntentOfDaoModItems.DAO_BLADE.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == IntentOfDaoModItems.DAO_SCABBARD.get())) {
			entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CoolDown = false;
				capability.syncPlayerVariables(entity);
			});
			// A level is saved only when it is nonzero, so a zero level leaves any previous
			// SharpNess value untouched.
			if (EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack) != 0) {
				double sharpness = EnchantmentHelper.m_44843_(Enchantments.f_44977_, itemstack);
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SharpNess = sharpness;
					capability.syncPlayerVariables(entity);
				});
			}
			// Sweeping follows the same rule as SharpNess, using the f_44983_ level of itemstack.
			if (EnchantmentHelper.m_44843_(Enchantments.f_44983_, itemstack) != 0) {
				double sweeping = EnchantmentHelper.m_44843_(Enchantments.f_44983_, itemstack);
				entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Sweeping = sweeping;
					capability.syncPlayerVariables(entity);
				});
			}
			// This timer counts END phases of ServerTickEvent and runs once the count reaches
			// waitTicks. With 5, it fires on the fifth server tick end after registration.
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private LevelAccessor world;

				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					// The timer registers itself on the Forge bus, and each run() unregisters it
					// afterwards so it fires only once.
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					// Only a Level can play sounds, so a plain LevelAccessor skips the sound but
					// still continues the chain.
					if (this.world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The position is read from the entity when the timer fires, not when
							// execute was called.
							_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("valdevex:shou_dao"))), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("valdevex:shou_dao"))), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					// The second stage starts from inside the first one's run, so its 2 ticks are
					// counted after the sound.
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
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							// The off hand is replaced first, so the enchantment step below reads
							// m_21206_ from the new DAO_ALL stack.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(IntentOfDaoModItems.DAO_ALL.get());
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
								if (entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
							// This overwrites whatever the main hand holds at this point, usually
							// the blade.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.f_50016_);
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
							// The last stage waits one more tick so the new off-hand stack is in
							// place before it is enchanted.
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
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									// The level is truncated to int before m_41663_ applies it.
									// SharpNess is then set to 0 so the saved level is used only
									// once.
									if ((entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).SharpNess) > 0) {
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44977_,
												((int) (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).SharpNess)));
										entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.SharpNess = 0;
											capability.syncPlayerVariables(entity);
										});
									}
									// Sweeping is applied and reset in the same way as SharpNess,
									// but with f_44983_.
									if ((entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).Sweeping) > 0) {
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41663_(Enchantments.f_44983_,
												((int) (entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).Sweeping)));
										entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.Sweeping = 0;
											capability.syncPlayerVariables(entity);
										});
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 2);
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 5);
			if (entity instanceof Player _player) {
				// animationData may have no entry for this player, so a null layer skips the
				// animation.
				ModifierLayer<IAnimation> modifierLayer = SetupAnimationsProcedure.animationData.get(_player);
				if (modifierLayer != null) {
					modifierLayer.setAnimation((new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("valdevex", "hengdao_put_back")))));
				}
			}
		}
	}
}
