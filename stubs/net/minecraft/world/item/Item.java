// Stand-in for Minecraft 1.18.2 with Forge 40: an item, keeping the render properties it hands over.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
	public IItemRenderProperties renderProperties;

	public Item(Item.Properties properties) {
		initializeClient(renderProperties -> this.renderProperties = renderProperties);
	}

	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
	}

	public Item m_5456_() {
		return this;
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		return new InteractionResultHolder<>(player.m_21120_(hand));
	}

	public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
		return false;
	}

	public static class Properties {
		/**
		 * The tab is ignored here; Minecraft's Properties.tab records it as the item's creative
		 * tab.
		 */
		public Properties m_41491_(CreativeModeTab tab) {
			return this;
		}
	}
}
