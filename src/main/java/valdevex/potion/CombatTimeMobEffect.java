/*
 * Hidden neutral effect that drives combat state: each tick it runs
 * CombatTimeOnEffectActiveTickProcedure, and when it is removed it clears the combat counters and
 * the cooldown flag through CombatResetProcedure. The client renderer suppresses every display of
 * it.
 */
package valdevex.potion;

import com.mojang.blaze3d.vertex.PoseStack;

import valdevex.procedures.CombatResetProcedure;
import valdevex.procedures.CombatTimeOnEffectActiveTickProcedure;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.client.EffectRenderer;

public class CombatTimeMobEffect extends MobEffect {
	public CombatTimeMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.valdevex.combat_time";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CombatTimeOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// super runs first so the base class still strips attribute modifiers before the player
		// variables are zeroed and synced.
		super.m_6386_(entity, attributeMap, amplifier);
		CombatResetProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void initializeClient(Consumer<EffectRenderer> consumer) {
		// Hides the effect from the inventory and the HUD; the two render methods draw nothing.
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
