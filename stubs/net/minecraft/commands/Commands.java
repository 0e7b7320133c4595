// Stand-in for Minecraft 1.18.2: runs a command; the stand-in prints it with where it runs.
package net.minecraft.commands;

public class Commands {
	public int m_82117_(CommandSourceStack source, String command) {
		System.out.printf("[command] %s at %.2f %.2f %.2f%n", command, source.position.f_82479_, source.position.f_82480_, source.position.f_82481_);
		return 1;
	}
}
