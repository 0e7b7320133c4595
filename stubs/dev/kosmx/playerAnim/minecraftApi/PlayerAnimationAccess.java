// Stand-in for playerAnimator: the event that hands each client player's animation stack out.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.core.impl.event.Event;

import net.minecraft.client.player.AbstractClientPlayer;

public class PlayerAnimationAccess {
	public static final Event<AnimationRegister> REGISTER_ANIMATION_EVENT = new Event<>();

	public interface AnimationRegister {
		void registerAnimation(AbstractClientPlayer player, AnimationStack animationStack);
	}
}
