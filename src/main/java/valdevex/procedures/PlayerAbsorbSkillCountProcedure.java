/*
 * Handles every LivingHurtEvent but acts only for a player who has the ABSORBEFFECTCHECK effect.
 * For that player it adds a scaled amount to the Absorb_damage_Attack capability value and copies
 * the new total into persistent data. It then sets the entity from the stored Health_Now value and
 * sends the total to the player as a formatted message.
 */
package valdevex.procedures;

import valdevex.init.IntentOfDaoModMobEffects;
import valdevex.network.IntentOfDaoModVariables;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerAbsorbSkillCountProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The event fires for any living entity that is hurt; execute filters it down to
			// players.
			execute(event, event.getEntity());
		}
	}

	public static void execute(Entity entity) {
		// Lets other procedures run the same logic without an event.
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A Player always passes the LivingEntity test, so the false fallback is never reached
		// here.
		if ((entity instanceof Player) && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(IntentOfDaoModMobEffects.ABSORBEFFECTCHECK.get()) : false))) {
			// DamageTaked is 2.5 times m_21233_() minus m_21223_(); for example, 20 and 14 give
			// 15.
			entity.getPersistentData().m_128347_("DamageTaked", (2.5 * ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1))));
			// Rounds up the old total plus DamageTaked: 3.2 stored plus 15 taken gives ceil(18.2)
			// = 19. A missing capability reads as a default PlayerVariables, and the ifPresent
			// write below is then skipped.
			double absorbDamage = Math.ceil((entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).Absorb_damage_Attack) + entity.getPersistentData().m_128459_("DamageTaked"));
			entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Absorb_damage_Attack = absorbDamage;
				capability.syncPlayerVariables(entity);
			});
			// The capability is read after the write, so this equals absorbDamage whenever the
			// capability exists.
			entity.getPersistentData().m_128347_("AbsorbDamageTotal",
					(entity.getCapability(IntentOfDaoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new IntentOfDaoModVariables.PlayerVariables()).Absorb_damage_Attack));
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) (entity.getPersistentData().m_128459_("Health_Now")));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent((new TranslatableComponent("translation.damage_absorbed_total").getString())
						+ new DecimalFormat("##.#").format(entity.getPersistentData().m_128459_("AbsorbDamageTotal"))), true);
		}
	}
}
