// Stand-in for Minecraft 1.18.2 with Forge 40: an entity with health, effects and two hands.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health = 20;
	private ItemStack mainHand = ItemStack.f_41583_;
	private ItemStack offHand = ItemStack.f_41583_;

	public LivingEntity(Level level) {
		super(level);
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	public ItemStack m_21206_() {
		return offHand;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}

	public boolean m_7292_(MobEffectInstance instance) {
		// There is no applicability check, event or attribute modifier here, unlike Minecraft.
		MobEffectInstance old = effects.putIfAbsent(instance.m_19544_(), instance);
		return old == null || old.m_19558_(instance);
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance old = effects.remove(effect);
		if (old != null)
			effect.m_6386_(this, null, old.m_19564_());
		return old != null;
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		// This is fixed at 20, while Minecraft reads the max-health attribute.
		return 20;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	/**
	 * Posts LivingHurtEvent, then takes its amount from the health; on a client level nothing.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (f_19853_.m_5776_())
			return false;
		LivingHurtEvent event = new LivingHurtEvent(this, amount);
		MinecraftForge.EVENT_BUS.post(event);
		// There is no armour, invulnerability time or death handling here, unlike Minecraft.
		m_21153_(health - event.getAmount());
		return true;
	}

	public void m_8119_() {
		for (MobEffectInstance instance : new ArrayList<>(effects.values()))
			if (!instance.m_19552_(this) && effects.remove(instance.m_19544_(), instance))
				instance.m_19544_().m_6386_(this, null, instance.m_19564_());
		super.m_8119_();
	}
}
