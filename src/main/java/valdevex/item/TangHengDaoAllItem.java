/*
 * GeckoLib-rendered item in the creative tab, with no behaviour of its own beyond animation.
 * initializeClient gives the game a GeoItemRenderer built on TangHengDaoAllItemModel.
 * registerControllers adds one controller whose predicate reads the public animationprocedure
 * field. Writing an animation name into that field makes the next predicate run start it once,
 * then resets the field to "empty".
 */
package valdevex.item;

import valdevex.item.model.TangHengDaoAllItemModel;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

/**
 * The sheathed blade (dao_all), drawn by GeckoLib; it plays the animation that
 * ItemAnimationFactory writes into animationprocedure.
 */
public class TangHengDaoAllItem extends Item implements IAnimatable {
	/**
	 * One factory per item object, returned by getFactory for GeckoLib to keep animation state in.
	 */
	public AnimationFactory factory = new AnimationFactory(this);
	/**
	 * "empty" means no pending request. The field belongs to the item object, not to any one
	 * stack.
	 */
	public String animationprocedure = "empty";

	public TangHengDaoAllItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40749_));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		consumer.accept(new IItemRenderProperties() {
			// The renderer is built once, when the properties object is created, and the same
			// instance is returned for every stack render.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new TangHengDaoAllItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * Once the pending name is passed to the controller as a non-looping animation, the field goes
	 * back to "empty", so one write starts the animation once. CONTINUE keeps the controller
	 * playing whatever it last received.
	 */
	private PlayState procedurePredicate(AnimationEvent event) {
		if (!this.animationprocedure.equals("empty")) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation(this.animationprocedure, false));
			this.animationprocedure = "empty";
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A transition length of 0 makes a newly requested animation replace the current one
		// without blending.
		data.addAnimationController(new AnimationController(this, "procedureController", 0, this::procedurePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
