// Stand-in for Minecraft 1.18.2: water or lava.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
	public LiquidBlock() {
		super(false);
	}
}
