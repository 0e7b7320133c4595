// Stand-in for Minecraft 1.18.2: an effect's kind.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	NEUTRAL
}
