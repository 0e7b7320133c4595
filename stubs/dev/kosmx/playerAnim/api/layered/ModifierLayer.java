// Stand-in for playerAnimator: a layer that plays the animation it is given; the stand-in prints it.
package dev.kosmx.playerAnim.api.layered;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
	private T animation;

	public void setAnimation(T animation) {
		this.animation = animation;
		System.out.println("[animation] " + animation);
	}

	public boolean isActive() {
		return animation != null && animation.isActive();
	}

	public void tick() {
		if (isActive())
			animation.tick();
	}

	public String toString() {
		return animation + (isActive() ? " active" : " inactive");
	}
}
