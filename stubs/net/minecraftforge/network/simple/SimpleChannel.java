// Stand-in for Forge 40: a message to the server is handled there at once; one to the client is
// encoded at once and handled at the client's next tick, or before the next console command.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private static final List<Runnable> toClient = new ArrayList<>();
	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, new Message<>(encoder, decoder, handler));
	}

	public <M> void sendToServer(M message) {
		deliver(message, Main.serverPlayer).run();
	}

	/**
	 * Only the server player of this host has a client to receive it.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.target() == Main.serverPlayer)
			toClient.add(deliver(message, null));
	}

	public static void handleClientBound() {
		List<Runnable> received = new ArrayList<>(toClient);
		toClient.clear();
		received.forEach(Runnable::run);
	}

	@SuppressWarnings("unchecked")
	private <M> Runnable deliver(M message, ServerPlayer sender) {
		Message<M> type = (Message<M>) messages.get(message.getClass());
		if (type == null)
			throw new IllegalStateException("unregistered message " + message.getClass().getName());
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		type.encoder.accept(message, buffer);
		buffer.flip();
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		return () -> type.handler.accept(type.decoder.apply(buffer), () -> context);
	}
}
