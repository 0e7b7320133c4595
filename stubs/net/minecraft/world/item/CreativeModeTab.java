// Stand-in for Minecraft 1.18.2: a creative inventory tab.
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40749_ = new CreativeModeTab();
}
