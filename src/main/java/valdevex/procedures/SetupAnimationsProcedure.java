/*
 * Client-side registry of player animation layers used by the combo. At client setup it registers
 * a callback with PlayerAnimationAccess. The callback gives each client player's animation stack a
 * new ModifierLayer and records it in animationData. DaoAttackDoubleProcedure later looks that
 * layer up to start its double_attack animations.
 */
package valdevex.procedures;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribes on the MOD bus on the client only, so onClientSetup never runs on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SetupAnimationsProcedure {
	/**
	 * Each client player's animation layer; players without one, such as server players, give null.
	 */
	public static final Map<Player, ModifierLayer<IAnimation>> animationData = new WeakHashMap<>();

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// The callback is registered once at setup and then runs for each player whose animation
		// stack is built.
		PlayerAnimationAccess.REGISTER_ANIMATION_EVENT.register(SetupAnimationsProcedure::registerPlayerAnimation);
	}

	private static void registerPlayerAnimation(AbstractClientPlayer player, AnimationStack animationStack) {
		ModifierLayer<IAnimation> layer = new ModifierLayer<>();
		// The layer is added at priority 1000.
		animationStack.addAnimLayer(1000, layer);
		// The map is weak on its keys, so an entry goes once its player object is collected.
		// Registering the same player again replaces its layer.
		animationData.put(player, layer);
	}
}
