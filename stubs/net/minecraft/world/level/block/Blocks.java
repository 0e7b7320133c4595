// Stand-in for Minecraft 1.18.2: the blocks the mod and the console name.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block(false); // air
	public static final Block f_50069_ = new Block(true); // stone
	public static final Block f_49990_ = new LiquidBlock(); // water
	public static final Block f_49991_ = new LiquidBlock(); // lava
	public static final Block f_50628_ = new Block(false);
}
