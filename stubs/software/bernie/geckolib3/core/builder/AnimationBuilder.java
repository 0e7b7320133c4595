// Stand-in for GeckoLib 3: the animations to play, in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	public final List<String> animations = new ArrayList<>();

	public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
		animations.add(animationName);
		return this;
	}
}
