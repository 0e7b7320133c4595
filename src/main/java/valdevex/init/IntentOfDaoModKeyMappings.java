/*
 * Adds two client key mappings, X for absorb and R for light ness, which are registered during
 * client setup on the mod bus. A listener on the Forge bus acts on them only while f_91080_ is
 * null. Each press both sends the matching message to the server and runs that message's
 * pressAction on the client with f_91074_.
 */
package valdevex.init;

import valdevex.IntentOfDaoMod;
import valdevex.network.AbsorbMessage;
import valdevex.network.LightNessMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IntentOfDaoModKeyMappings {
	public static final KeyMapping ABSORB = new KeyMapping("key.valdevex.absorb", GLFW.GLFW_KEY_X, "key.categories.movement");
	public static final KeyMapping LIGHT_NESS = new KeyMapping("key.valdevex.light_ness", GLFW.GLFW_KEY_R, "key.categories.movement");

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(ABSORB);
		ClientRegistry.registerKeyBinding(LIGHT_NESS);
	}

	/**
	 * Sits on the Forge bus, this annotation's default, because key input events are posted there
	 * rather than on the mod bus.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				// Only a GLFW press counts, so holding the key (repeat) or releasing it sends
				// nothing.
				if (event.getKey() == ABSORB.getKey().m_84873_() && event.getAction() == GLFW.GLFW_PRESS) {
					IntentOfDaoMod.PACKET_HANDLER.sendToServer(new AbsorbMessage(0, 0));
					AbsorbMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				// The two checks are independent, so a press of a key bound to both mappings sends
				// both messages. The bound key is read on every event, so rebinding it takes
				// effect at once.
				if (event.getKey() == LIGHT_NESS.getKey().m_84873_() && event.getAction() == GLFW.GLFW_PRESS) {
					IntentOfDaoMod.PACKET_HANDLER.sendToServer(new LightNessMessage(0, 0));
					LightNessMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			}
		}
	}
}
