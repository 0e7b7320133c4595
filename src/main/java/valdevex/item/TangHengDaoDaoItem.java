/*
 * Iron-tier sword rendered by GeckoLib that hooks two player actions into procedures.
 * onEntitySwing runs TangHengDaoSingleAttackProcedure after the normal swing handling. m_7203_
 * runs TangHengDaoPutBackProcedure with the stack from the parent's result. Animations come from
 * the animationprocedure field, which the controller consumes once per write, as in the scabbard
 * and sheathed items.
 */
package valdevex.item;

import valdevex.item.model.TangHengDaoDaoItemModel;
import valdevex.procedures.TangHengDaoPutBackProcedure;
import valdevex.procedures.TangHengDaoSingleAttackProcedure;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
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
 * The blade (dao_blade), an iron sword drawn by GeckoLib. A swing runs the combo, a right click
 * sheathes it into the scabbard.
 */
public class TangHengDaoDaoItem extends SwordItem implements IAnimatable {
	/**
	 * GeckoLib animation state for this item object.
	 */
	public AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Pending animation name, with "empty" meaning none. The controller below clears it after
	 * reading.
	 */
	public String animationprocedure = "empty";

	public TangHengDaoDaoItem() {
		// Following SwordItem's constructor, 3 and -2.4f are the attack damage and attack speed
		// modifiers applied on top of Tiers.IRON.
		super(Tiers.IRON, 3, -2.4f, new Item.Properties().m_41491_(CreativeModeTab.f_40749_));
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		consumer.accept(new IItemRenderProperties() {
			// A single renderer built on TangHengDaoDaoItemModel, created with the properties
			// object and reused for every render of the blade.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new TangHengDaoDaoItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		// The parent result is taken first and returned unchanged. The procedure adds behaviour
		// but never decides what the swing call returns.
		boolean retval = super.onEntitySwing(itemstack, entity);
		// Runs on each swing call of the blade, with the swinging entity, its f_19853_ and the
		// swung stack.
		TangHengDaoSingleAttackProcedure.execute(entity.f_19853_, entity, itemstack);
		return retval;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent call runs first, so the procedure works on the stack the parent's holder
		// carries.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Whatever the procedure does, the method returns the parent's holder as it was.
		TangHengDaoPutBackProcedure.execute(world, entity, ar.m_19095_());
		return ar;
	}

	/**
	 * A written name is started once as a non-looping animation and the field is reset. Without
	 * the reset the animation would restart on every evaluation.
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
		// One controller named procedureController with transition 0, so requested animations
		// switch in immediately.
		data.addAnimationController(new AnimationController(this, "procedureController", 0, this::procedurePredicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
