/*
 * Per-player values held in a Forge capability and mirrored to each player's own client. Every
 * Player gets a PlayerVariablesProvider, so the combo, lightness and absorb procedures can read
 * and write its PlayerVariables. After each change they call syncPlayerVariables, which on the
 * server sends all seven values as one PlayerVariablesSyncMessage. On the client, the handler
 * copies those values into the local player's capability. The capability type is registered in
 * RegisterCapabilitiesEvent and the message in common setup.
 */
package valdevex.network;

import valdevex.IntentOfDaoMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * MOD-bus subscription, so both init methods receive the lifecycle events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IntentOfDaoModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		IntentOfDaoMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the class lets Forge fill PLAYER_VARIABLES_CAPABILITY.
		event.register(PlayerVariables.class);
	}

	/**
	 * getCapability compares against this one instance by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Attached to every player, so each one keeps values of its own.
	 */
	@Mod.EventBusSubscriber
	public static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the provider. For any other entity, lookups come back empty and
			// callers fall back to a fresh PlayerVariables with every value 0.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("valdevex", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * A new provider per attached player, so each holds its own PlayerVariables. The
		 * LazyOptional always yields that same object.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any capability other than PLAYER_VARIABLES_CAPABILITY
			// gives an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		/**
		 * Added to the base 6 of TangHengDaoSingleAttckEffectProcedure's hit and set back to 0
		 * once a hit lands. For example, 4 here makes a hit deal 10.
		 */
		public double Absorb_damage_Attack = 0;
		public double Combat_Single = 0;
		/**
		 * Combo stage 0 to 5. DaoAttackDoubleProcedure moves it from n to n + 1 for n up to 4.
		 */
		public double Combat_Double = 0;
		public double SharpNess = 0;
		public double Sweeping = 0;
		/**
		 * 1 lets the lightness key jump; the jump sets it to 2.
		 */
		public double LightNessStage = 0;
		public boolean CoolDown = false;

		/**
		 * Sends these values to the player's own client; any other entity gets nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			// Calls made on the client side change only local values, because the client player is
			// not a ServerPlayer.
			if (entity instanceof ServerPlayer serverPlayer)
				IntentOfDaoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * The sending constructor keeps a reference to the caller's PlayerVariables rather than a
	 * copy. The decoding constructor builds a new one.
	 */
	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * The fields must be read in exactly the order buffer writes them: six doubles, then the
		 * boolean. Adding a field means changing both methods.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.Absorb_damage_Attack = buffer.readDouble();
			this.data.Combat_Single = buffer.readDouble();
			this.data.Combat_Double = buffer.readDouble();
			this.data.SharpNess = buffer.readDouble();
			this.data.Sweeping = buffer.readDouble();
			this.data.LightNessStage = buffer.readDouble();
			this.data.CoolDown = buffer.readBoolean();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeDouble(message.data.Absorb_damage_Attack);
			buffer.writeDouble(message.data.Combat_Single);
			buffer.writeDouble(message.data.Combat_Double);
			buffer.writeDouble(message.data.SharpNess);
			buffer.writeDouble(message.data.Sweeping);
			buffer.writeDouble(message.data.LightNessStage);
			buffer.writeBoolean(message.data.CoolDown);
		}

		/**
		 * Copies the received values into the client player's capability.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// If the local player has no capability, the values go into a throwaway object and
				// nothing is kept.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.Absorb_damage_Attack = message.data.Absorb_damage_Attack;
				variables.Combat_Single = message.data.Combat_Single;
				variables.Combat_Double = message.data.Combat_Double;
				variables.SharpNess = message.data.SharpNess;
				variables.Sweeping = message.data.Sweeping;
				variables.LightNessStage = message.data.LightNessStage;
				variables.CoolDown = message.data.CoolDown;
			});
			context.setPacketHandled(true);
		}
	}
}
