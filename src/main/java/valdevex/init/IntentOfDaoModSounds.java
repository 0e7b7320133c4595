/*
 * Defines ten mod sound events in a map keyed by their own ids. Every entry is registered with the
 * sound registry when that registry's event fires on the mod bus.
 */
package valdevex.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IntentOfDaoModSounds {
	/**
	 * Keys are unique, so putting the same id twice keeps only the last event, which is registered
	 * once. HashMap order is unspecified, so registration order is not fixed.
	 */
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<ResourceLocation, SoundEvent>();

	static {
		// The static block runs when the class loads, before registerSounds can run, so the map is
		// full when the event arrives.
		REGISTRY.put(new ResourceLocation("valdevex", "ba_dao"), new SoundEvent(new ResourceLocation("valdevex", "ba_dao")));
		REGISTRY.put(new ResourceLocation("valdevex", "shou_dao"), new SoundEvent(new ResourceLocation("valdevex", "shou_dao")));
		REGISTRY.put(new ResourceLocation("valdevex", "waving_blade"), new SoundEvent(new ResourceLocation("valdevex", "waving_blade")));
		REGISTRY.put(new ResourceLocation("valdevex", "blade_hit"), new SoundEvent(new ResourceLocation("valdevex", "blade_hit")));
		REGISTRY.put(new ResourceLocation("valdevex", "strong_slash"), new SoundEvent(new ResourceLocation("valdevex", "strong_slash")));
		REGISTRY.put(new ResourceLocation("valdevex", "goresound"), new SoundEvent(new ResourceLocation("valdevex", "goresound")));
		REGISTRY.put(new ResourceLocation("valdevex", "punch"), new SoundEvent(new ResourceLocation("valdevex", "punch")));
		REGISTRY.put(new ResourceLocation("valdevex", "punch_sfx"), new SoundEvent(new ResourceLocation("valdevex", "punch_sfx")));
		REGISTRY.put(new ResourceLocation("valdevex", "light_ness_jump"), new SoundEvent(new ResourceLocation("valdevex", "light_ness_jump")));
		REGISTRY.put(new ResourceLocation("valdevex", "absorb_set"), new SoundEvent(new ResourceLocation("valdevex", "absorb_set")));
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Only the SoundEvent registry event reaches this handler. Each event is named with its
		// map key, the same valdevex id it was built from.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}
}
