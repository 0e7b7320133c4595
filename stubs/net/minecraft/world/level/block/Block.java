// Stand-in for Minecraft 1.18.2: a block; solid ones hold entities up.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	public final boolean solid;
	private final BlockState state = new BlockState(this);

	public Block(boolean solid) {
		this.solid = solid;
	}

	public BlockState m_49966_() {
		return state;
	}

	/**
	 * The stand-in's blocks have no item of their own.
	 */
	public Item m_5456_() {
		return Items.f_41852_;
	}
}
