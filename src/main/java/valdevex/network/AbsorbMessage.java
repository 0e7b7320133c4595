/*
 * Client-to-server key message carrying two ints. buffer writes type then pressedms, and the
 * buffer constructor reads them back in the same order. handler defers the work to the main thread
 * and runs AbsorbOnKeyPressedProcedure for the sending player when type is 0. Registration happens
 * during common setup through IntentOfDaoMod.addNetworkMessage.
 */
package valdevex.network;

import valdevex.IntentOfDaoMod;
import valdevex.procedures.AbsorbOnKeyPressedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to the server when the absorb key is pressed.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AbsorbMessage {
	int type, pressedms;

	public AbsorbMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads must follow buffer's write order: type first, then pressedms.
	 */
	public AbsorbMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(AbsorbMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(AbsorbMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is enqueued instead of run here so the procedure executes on the main thread;
		// the sender is captured from the context.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		// Marked handled right away; the queued work runs later.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.f_19853_;
		// Any type other than 0 does nothing.
		if (type == 0) {
			AbsorbOnKeyPressedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Gives the channel the encoder, the decoding constructor and the handler together.
		IntentOfDaoMod.addNetworkMessage(AbsorbMessage.class, AbsorbMessage::buffer, AbsorbMessage::new, AbsorbMessage::handler);
	}
}
