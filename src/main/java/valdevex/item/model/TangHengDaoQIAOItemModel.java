/*
 * Geckolib model for TangHengDaoQIAOItem, returning constant animation, geometry and texture paths
 * under the valdevex namespace whichever item instance is passed.
 */
package valdevex.item.model;

import valdevex.item.TangHengDaoQIAOItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TangHengDaoQIAOItemModel extends AnimatedGeoModel<TangHengDaoQIAOItem> {
	@Override
	public ResourceLocation getAnimationFileLocation(TangHengDaoQIAOItem animatable) {
		return new ResourceLocation("valdevex", "animations/tanghengdao_qiao.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(TangHengDaoQIAOItem animatable) {
		// Geometry and animation files carry the qiao suffix; only the texture is shared with the
		// Dao model.
		return new ResourceLocation("valdevex", "geo/tanghengdao_qiao.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(TangHengDaoQIAOItem animatable) {
		return new ResourceLocation("valdevex", "textures/items/tanghengdao.png");
	}
}
