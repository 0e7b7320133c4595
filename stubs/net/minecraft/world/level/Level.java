// Stand-in for Minecraft 1.18.2: a world of entities over flat ground. The blocks at y = -1 are
// the console's ground, stone is below them and air above.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static Block ground = Blocks.f_50069_;
	public final List<Entity> entities = new ArrayList<>();

	public abstract boolean m_5776_();

	public BlockState m_8055_(BlockPos pos) {
		return (pos.y == -1 ? ground : pos.y < -1 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	/**
	 * Heard by the players near; from the client, with no player, nothing.
	 */
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (!m_5776_())
			System.out.println("[sound] " + sound.m_11660_() + " " + source.name().toLowerCase() + " " + pos.x + " " + pos.y + " " + pos.z + " (server)");
	}

	/**
	 * Heard on this client only; on the server nothing.
	 */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (m_5776_())
			System.out.printf("[sound] %s %s %.2f %.2f %.2f (local)%n", sound.m_11660_(), source.name().toLowerCase(), x, y, z);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> box.contains(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()) && filter.test(entity)).toList();
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}
}
