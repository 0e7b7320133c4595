// Stand-in for GeckoLib 3: asks its predicate each frame which animation plays.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/**
 * Keeps chosen animation names comma-joined, ignoring transition length, looping and returned
 * PlayState, which GeckoLib uses.
 */
public class AnimationController<T extends IAnimatable> {
	private final IAnimationPredicate<T> predicate;
	public final String name;
	public String animation;

	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
		this.name = name;
		this.predicate = predicate;
	}

	public void setAnimation(AnimationBuilder builder) {
		animation = String.join(", ", builder.animations);
	}

	public void process() {
		predicate.test(new AnimationEvent<>(this));
	}

	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}
}
