/*
 * Sets up the valdevex mod. The constructor attaches the item, mob-effect and particle-type
 * deferred registers to the mod event bus and starts GeckoLib. Static state builds one network
 * channel and numbers each message added to it.
 */
package valdevex;

import valdevex.init.IntentOfDaoModItems;
import valdevex.init.IntentOfDaoModMobEffects;
import valdevex.init.IntentOfDaoModParticleTypes;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.GeckoLib;

@Mod("valdevex")
public class IntentOfDaoMod {

	public static final Logger LOGGER = LogManager.getLogger(IntentOfDaoMod.class);
	public static final String MODID = "valdevex";

	public IntentOfDaoMod() {
		// The deferred registers fill their entries only once they are attached to this bus, so
		// they must be attached here, during mod construction.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		
		IntentOfDaoModItems.REGISTRY.register(bus);

		IntentOfDaoModMobEffects.REGISTRY.register(bus);

		IntentOfDaoModParticleTypes.REGISTRY.register(bus);

		GeckoLib.initialize();
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server each accept only the exact version string "1", so a peer reporting any
	 * other version is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
			new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals
	);
	private static int messageID = 0;
	/**
	 * Ids follow call order from 0: the first message added gets 0 and the second gets 1. Both
	 * sides must therefore add the same messages in the same order to agree.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
