// Stand-in for GeckoLib 3: where an animatable's geo, animation and texture files are.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
	public abstract ResourceLocation getModelLocation(T animatable);

	public abstract ResourceLocation getTextureLocation(T animatable);

	public abstract ResourceLocation getAnimationFileLocation(T animatable);
}
