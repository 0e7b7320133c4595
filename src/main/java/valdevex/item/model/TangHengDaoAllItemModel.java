package valdevex.item.model;

import valdevex.item.TangHengDaoAllItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Geckolib model for TangHengDaoAllItem; all paths are in the valdevex namespace. The texture
 * is shared with the other TangHengDao models.
 */
public class TangHengDaoAllItemModel extends AnimatedGeoModel<TangHengDaoAllItem> {
	@Override
	public ResourceLocation getAnimationFileLocation(TangHengDaoAllItem animatable) {
		return new ResourceLocation("valdevex", "animations/tanghengdao_all.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(TangHengDaoAllItem animatable) {
		return new ResourceLocation("valdevex", "geo/tanghengdao_all.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(TangHengDaoAllItem animatable) {
		return new ResourceLocation("valdevex", "textures/items/tanghengdao.png");
	}
}
