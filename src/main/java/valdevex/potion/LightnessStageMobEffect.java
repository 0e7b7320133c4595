/*
 * Hidden neutral effect whose only job is to call LightnessStageOnEffectActiveTickProcedure with
 * the holder's level and entity on each tick it is active.
 */
package valdevex.potion;

import com.mojang.blaze3d.vertex.PoseStack;

import valdevex.procedures.LightnessStageOnEffectActiveTickProcedure;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.EffectRenderer;

public class LightnessStageMobEffect extends MobEffect {
	public LightnessStageMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.valdevex.lightness_stage";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// The level comes from the entity itself, so the procedure always sees the world the
		// holder is in.
		LightnessStageOnEffectActiveTickProcedure.execute(entity.f_19853_, entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void initializeClient(Consumer<EffectRenderer> consumer) {
		// All three should-render checks return false and the draw methods are empty, so nothing
		// shows in the inventory or on the HUD.
		consumer.accept(new EffectRenderer() {
			public boolean shouldRender(MobEffectInstance effect) {
				return false;
			}

			public boolean shouldRenderInvText(MobEffectInstance effect) {
				return false;
			}

			public boolean shouldRenderHUD(MobEffectInstance effect) {
				return false;
			}

			public void renderInventoryEffect(MobEffectInstance effect, EffectRenderingInventoryScreen<?> gui,
					PoseStack mStack, int x, int y, float z) {
			}

			public void renderHUDEffect(MobEffectInstance effect, GuiComponent gui, PoseStack mStack, int x, int y,
					float z, float alpha) {
			}
		});
	}
}
