// Stand-in for Minecraft 1.18.2: a block as placed.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_) {
	/**
	 * None of the stand-in's blocks carries a tag.
	 */
	public boolean m_204336_(TagKey<Block> tag) {
		return false;
	}
}
