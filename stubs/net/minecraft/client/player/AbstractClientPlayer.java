// Stand-in for Minecraft 1.18.2 with playerAnimator: a player on the client, with its animation stack.
package net.minecraft.client.player;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
	public final AnimationStack animationStack = new AnimationStack();

	public AbstractClientPlayer(ClientLevel level) {
		super(level);
		for (PlayerAnimationAccess.AnimationRegister listener : PlayerAnimationAccess.REGISTER_ANIMATION_EVENT.listeners)
			listener.registerAnimation(this, animationStack);
	}
}
