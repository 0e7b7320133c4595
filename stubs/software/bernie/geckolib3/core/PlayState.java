// Stand-in for GeckoLib 3: whether a controller goes on playing.
package software.bernie.geckolib3.core;

public enum PlayState {
	CONTINUE
}
