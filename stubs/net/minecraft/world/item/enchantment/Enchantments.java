// Stand-in for Minecraft 1.18.2: the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	public static final Enchantment f_44977_ = new Enchantment().setRegistryName(new ResourceLocation("sharpness"));
	public static final Enchantment f_44983_ = new Enchantment().setRegistryName(new ResourceLocation("sweeping"));
}
