// Stand-in for Minecraft 1.18.2: the server's world; particles it sends appear on the client.
package net.minecraft.server.level;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final Random random = new Random();

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public boolean m_5776_() {
		return false;
	}

	public MinecraftServer m_142572_() {
		return server;
	}

	/**
	 * As the client handles it: with count 0 one particle moving at speed times the spread, else
	 * count particles spread around the point, each with a random motion scaled by speed.
	 */
	public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		System.out.printf("[particle] %s %d %.2f %.2f %.2f (server)%n", particle.m_6012_(), count, x, y, z);
		Minecraft client = Minecraft.m_91087_();
		if (count == 0)
			client.f_91061_.add(particle, client.f_91073_, x, y, z, speed * xDist, speed * yDist, speed * zDist);
		for (int i = 0; i < count; i++)
			client.f_91061_.add(particle, client.f_91073_, x + random.nextGaussian() * xDist, y + random.nextGaussian() * yDist, z + random.nextGaussian() * zDist,
					random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
		return 1;
	}
}
