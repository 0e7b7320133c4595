// Stand-in for Minecraft 1.18.2 with Forge 40: an effect, keeping the EffectRenderer it hands over.
package net.minecraft.world.effect;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.client.EffectRenderer;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
	public EffectRenderer effectRenderer;

	protected MobEffect(MobEffectCategory category, int color) {
		initializeClient(renderer -> effectRenderer = renderer);
	}

	public String m_19481_() {
		return "effect." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_();
	}

	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	/**
	 * This does nothing here, while Minecraft removes the effect's attribute modifiers from the
	 * map.
	 */
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
	}

	public void initializeClient(Consumer<EffectRenderer> consumer) {
	}
}
