// Stand-in for Minecraft 1.18.2: the client's world; it makes particles.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public boolean m_5776_() {
		return true;
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		// Unlike Minecraft, every particle here is also printed to standard output.
		System.out.printf("[particle] %s 1 %.2f %.2f %.2f (client)%n", particle.m_6012_(), x, y, z);
		Minecraft.m_91087_().f_91061_.add(particle, this, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}
