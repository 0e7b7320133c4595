// Stand-in for playerAnimator: a player's animation layers.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;

public class AnimationStack {
	public final List<IAnimation> layers = new ArrayList<>();

	public void addAnimLayer(int priority, IAnimation layer) {
		layers.add(layer);
	}
}
