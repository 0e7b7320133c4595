/*
 * Geckolib model for TangHengDaoDaoItem that maps every instance to fixed resource paths in the
 * valdevex namespace; the passed item is never read.
 */
package valdevex.item.model;

import valdevex.item.TangHengDaoDaoItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TangHengDaoDaoItemModel extends AnimatedGeoModel<TangHengDaoDaoItem> {
	@Override
	public ResourceLocation getAnimationFileLocation(TangHengDaoDaoItem animatable) {
		return new ResourceLocation("valdevex", "animations/tanghengdao_dao.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(TangHengDaoDaoItem animatable) {
		return new ResourceLocation("valdevex", "geo/tanghengdao_dao.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(TangHengDaoDaoItem animatable) {
		// Same texture path as the QIAO model, so both draw their own geometry over one shared
		// image.
		return new ResourceLocation("valdevex", "textures/items/tanghengdao.png");
	}
}
