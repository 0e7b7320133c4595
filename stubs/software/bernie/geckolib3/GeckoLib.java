// Stand-in for GeckoLib 3: the library's start; the stand-in has nothing to set up.
package software.bernie.geckolib3;

public class GeckoLib {
	public static void initialize() {
	}
}
