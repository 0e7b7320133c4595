// Stand-in host for Minecraft 1.18.2 with Forge 40: loads the mod as Forge would, keeps a server
// and a client world with one player each, and runs console commands, one a line, until input ends.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.EffectRenderer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;

public class Main {
	public static String modId;
	public static Map<String, String> lang = new HashMap<>();
	public static ServerLevel serverLevel;
	public static ClientLevel clientLevel;
	public static ServerPlayer serverPlayer;
	public static LocalPlayer localPlayer;
	public static Mob mob;

	/**
	 * Unlike the game's launcher, which parses launch options and starts the client, main here
	 * loads the mod, builds a world and reads commands from standard input.
	 */
	public static void main(String[] args) throws IOException {
		load();
		newWorld();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			command(line);
	}

	/**
	 * Loads the mod once: its @Mod class, its subscribers on their buses, then the loading events.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void load() throws IOException {
		// Returns at once after the first call, so every test shares one loaded mod and its
		// registries.
		if (modId != null)
			return;
		Matcher id = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(resource("META-INF/mods.toml").readAllBytes()));
		id.find();
		modId = id.group(1);
		lang = new Gson().fromJson(new InputStreamReader(resource(new ResourceLocation(modId, "lang/en_us.json"))), Map.class);
		List<Class<?>> classes = new ArrayList<>();
		Path root;
		try {
			root = Path.of(Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList())
					classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Main.class.getClassLoader()));
			}
			Class<?> mod = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
			mod.getConstructor().newInstance();
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
				// Forge also checks the subscriber's modid and sides. Here any annotated class
				// under the mod's package joins its bus, so client-only subscribers run beside the
				// others.
				if (subscriber != null && c.getName().startsWith(mod.getPackageName() + "."))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			}
			modBus.post(new RegisterCapabilitiesEvent());
			modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
			modBus.post(new RegistryEvent.Register<>(MobEffect.class, ForgeRegistries.MOB_EFFECTS));
			modBus.post(new RegistryEvent.Register(ParticleType.class, ForgeRegistries.PARTICLE_TYPES));
			modBus.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
			modBus.post(new FMLCommonSetupEvent());
			modBus.post(new FMLClientSetupEvent());
			modBus.post(new ParticleFactoryRegisterEvent());
		} catch (ReflectiveOperationException | java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A server and a client world, each with its player at 0.5 0 0.5 on stone.
	 */
	public static void newWorld() {
		Minecraft client = Minecraft.m_91087_();
		SimpleChannel.handleClientBound();
		Level.ground = Blocks.f_50069_;
		serverLevel = new ServerLevel(new MinecraftServer());
		clientLevel = client.f_91073_ = new ClientLevel();
		serverPlayer = new ServerPlayer(serverLevel);
		serverLevel.m_7967_(serverPlayer);
		localPlayer = client.f_91074_ = new LocalPlayer(clientLevel);
		clientLevel.m_7967_(localPlayer);
		client.f_91061_.particles.clear();
		mob = null;
	}

	public static String path(ResourceLocation file) {
		return "assets/" + file.m_135827_() + "/" + file.m_135815_();
	}

	public static InputStream resource(ResourceLocation file) {
		return resource(path(file));
	}

	public static InputStream resource(String path) {
		InputStream in = Main.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new IllegalStateException("missing resource " + path);
		return in;
	}

	public static JsonObject json(ResourceLocation file) {
		try (InputStream in = resource(file)) {
			return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * One call ticks both worlds on this thread: server START, every server entity then every
	 * client entity, server END, then the local player's animation layers, particles and held-item
	 * renderers. No client tick event is posted.
	 */
	public static void tick() {
		SimpleChannel.handleClientBound();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		// The lists are copied so that entities added or removed while ticking do not disturb the
		// loop.
		for (Entity entity : new ArrayList<>(serverLevel.entities))
			entity.m_8119_();
		for (Entity entity : new ArrayList<>(clientLevel.entities))
			entity.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		for (IAnimation layer : localPlayer.animationStack.layers)
			layer.tick();
		Minecraft.m_91087_().f_91061_.tick();
		for (ItemStack stack : List.of(localPlayer.m_21205_(), localPlayer.m_21206_()))
			if (stack.m_41720_().renderProperties != null)
				stack.m_41720_().renderProperties.getItemStackRenderer().m_108829_(stack);
	}

	/**
	 * Runs one console line; a wrong command or argument prints one line and changes nothing more.
	 */
	public static void command(String line) {
		// A limit of 3 keeps everything after the second word as one argument.
		String[] word = line.trim().split("\\s+", 3);
		List<Player> players = List.of(localPlayer, serverPlayer);
		try {
			SimpleChannel.handleClientBound();
			switch (word[0]) {
				case "give" -> {
					Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(word[1]));
					if (item == null || word.length > 2 && !word[2].equals("offhand"))
						throw new IllegalArgumentException("no such item or hand");
					for (Player player : players)
						player.m_21008_(word.length > 2 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND, new ItemStack(item));
				}
				case "enchant" -> {
					Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(word[1]));
					if (enchantment == null)
						throw new IllegalArgumentException("no such enchantment");
					for (Player player : players)
						player.m_21205_().m_41663_(enchantment, Integer.parseInt(word[2]));
				}
				case "tag" -> {
					for (Player player : players)
						player.m_21205_().m_41784_().m_128359_(word[1], word[2]);
				}
				case "key" -> {
					if (!word[1].matches("[A-Z]"))
						throw new IllegalArgumentException("a key is one letter, A to Z");
					MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(word[1].charAt(0), 1));
				}
				case "swing" -> {
					for (Player player : players)
						player.m_21205_().m_41720_().onEntitySwing(player.m_21205_(), player);
				}
				case "use" -> {
					for (Player player : players)
						player.m_21205_().m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
				}
				case "hurt" -> serverPlayer.m_6469_(new DamageSource("generic"), Float.parseFloat(word[1]));
				case "sprint" -> {
					if (!word[1].matches("on|off"))
						throw new IllegalArgumentException("on or off");
					for (Player player : players)
						player.m_6858_(word[1].equals("on"));
				}
				case "ground" -> {
					Block block = Map.of("stone", Blocks.f_50069_, "water", Blocks.f_49990_, "lava", Blocks.f_49991_, "air", Blocks.f_50016_).get(word[1]);
					if (block == null)
						throw new IllegalArgumentException("stone, water, lava or air");
					Level.ground = block;
				}
				case "yaw" -> {
					for (Player player : players)
						player.m_146922_(Float.parseFloat(word[1]));
				}
				case "spawn" -> {
					double yaw = Math.toRadians(serverPlayer.m_146908_());
					mob = new Mob(serverLevel);
					// The mob is placed two blocks along the facing. At yaw 0, sin is 0 and cos is
					// 1, so a player at 0.5 0 0.5 gets the mob at 0.5 0 2.5.
					mob.m_6034_(serverPlayer.m_20185_() - 2 * Math.sin(yaw), serverPlayer.m_20186_(), serverPlayer.m_20189_() + 2 * Math.cos(yaw));
					serverLevel.m_7967_(mob);
				}
				case "tick" -> {
					for (int n = word.length > 1 ? Integer.parseInt(word[1]) : 1; n > 0; n--)
						tick();
				}
				case "status" -> status();
				default -> throw new IllegalArgumentException("unknown command");
			}
		} catch (RuntimeException e) {
			System.out.println("[error] " + line + ": " + e);
		}
	}

	private static void status() {
		for (Player player : List.of(serverPlayer, localPlayer)) {
			System.out.printf("[status] %s pos %.2f %.2f %.2f onGround %s fall %.2f health %.1f%n", player == serverPlayer ? "server" : "client", player.m_20185_(), player.m_20186_(),
					player.m_20189_(), player.m_20096_(), player.f_19789_, player.m_21223_());
			System.out.println("  effects " + player.m_21220_());
			System.out.println("  main " + player.m_21205_() + " | off " + player.m_21206_());
			CapabilityManager.CAPABILITIES.values().forEach(cap -> player.getCapability(cap, null).ifPresent(value -> {
				StringBuilder fields = new StringBuilder("  variables");
				for (java.lang.reflect.Field field : value.getClass().getFields())
					try {
						fields.append(" ").append(field.getName()).append("=").append(field.get(value));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				System.out.println(fields);
			}));
			System.out.println("  data " + player.getPersistentData());
		}
		System.out.println("  layer " + localPlayer.animationStack.layers);
		for (ItemStack stack : List.of(localPlayer.m_21205_(), localPlayer.m_21206_()))
			if (stack.m_41720_() instanceof IAnimatable animatable)
				animatable.getFactory().getOrCreateAnimationData(0).controllers.forEach(c -> System.out.println("  item " + stack.m_41720_() + " " + c.name + " plays " + c.animation));
		List<MobEffectInstance> hud = new ArrayList<>();
		for (MobEffectInstance effect : localPlayer.m_21220_()) {
			EffectRenderer renderer = effect.m_19544_().effectRenderer;
			if (renderer == null || renderer.shouldRender(effect) && renderer.shouldRenderHUD(effect))
				hud.add(effect);
		}
		System.out.println("  hud " + hud);
		Minecraft.m_91087_().f_91061_.particles.forEach(particle -> System.out.println("  particle " + particle));
		if (mob != null)
			System.out.printf("[status] mob health %.1f%n", mob.m_21223_());
	}
}
