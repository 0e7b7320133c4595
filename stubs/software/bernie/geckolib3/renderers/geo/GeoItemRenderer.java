// Stand-in for GeckoLib 3: renders an item by its model, loading the model's files and running
// the item's controllers; a missing file is an error.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoItemRenderer<T extends Item & IAnimatable> extends BlockEntityWithoutLevelRenderer {
	private final AnimatedGeoModel<T> model;

	public GeoItemRenderer(AnimatedGeoModel<T> model) {
		this.model = model;
	}

	@SuppressWarnings("unchecked")
	public void m_108829_(ItemStack stack) {
		T item = (T) stack.m_41720_();
		Main.json(model.getModelLocation(item));
		Main.json(model.getAnimationFileLocation(item));
		Main.resource(model.getTextureLocation(item));
		item.getFactory().getOrCreateAnimationData(0).controllers.forEach(AnimationController::process);
	}
}
