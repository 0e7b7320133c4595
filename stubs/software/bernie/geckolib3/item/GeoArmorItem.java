// Stand-in for GeckoLib 3: an animated armor piece; the mod only tests for it.
package software.bernie.geckolib3.item;

import net.minecraft.world.item.Item;

public abstract class GeoArmorItem extends Item {
	private GeoArmorItem() {
		super(new Item.Properties());
	}
}
