// Stand-in for Minecraft 1.18.2: the vanilla effects the mod gives; the stand-in does not apply them.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	public static final MobEffect f_19596_ = effect("speed");
	public static final MobEffect f_19597_ = effect("slowness");
	public static final MobEffect f_19613_ = effect("weakness");
	public static final MobEffect f_19591_ = effect("slow_falling");

	private static MobEffect effect(String name) {
		return new MobEffect(MobEffectCategory.NEUTRAL, 0).setRegistryName(new ResourceLocation(name));
	}
}
