// Stand-in for playerAnimator: plays an animation until its length has run.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
	private final KeyframeAnimation data;
	private int currentTick;

	public KeyframeAnimationPlayer(KeyframeAnimation animation) {
		data = animation;
	}

	public boolean isActive() {
		return currentTick < data.stopTick();
	}

	public void tick() {
		currentTick++;
	}

	public String toString() {
		return data.name();
	}
}
