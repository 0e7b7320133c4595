/*
 * Neutral status effect that, while active, hands its holder and that holder's level to
 * AbsorbTickProcedure on every tick, and hides itself from all client rendering.
 */
package valdevex.potion;

import com.mojang.blaze3d.vertex.PoseStack;

import valdevex.procedures.AbsorbTickProcedure;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.EffectRenderer;

public class AbsorbeffectcheckMobEffect extends MobEffect {
	public AbsorbeffectcheckMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.valdevex.absorbeffectcheck";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Passes the entity's own level field, so the procedure's server-only particle branch runs
		// only when the entity is in a server level.
		AbsorbTickProcedure.execute(entity.f_19853_, entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void initializeClient(Consumer<EffectRenderer> consumer) {
		// Every should-render check returns false and both draw methods are empty, so the effect
		// never appears in the inventory or on the HUD.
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
