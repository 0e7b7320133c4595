// Stand-in for Minecraft 1.18.2: the cause of a hurt.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public record DamageSource(String msgId) {
	public static DamageSource m_19344_(Player player) {
		return new DamageSource("player");
	}

	public static DamageSource m_19370_(LivingEntity mob) {
		return new DamageSource("mob");
	}
}
