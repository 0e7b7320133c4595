// Stand-in for Minecraft 1.18.2 with Forge 40: an entity that moves, falls and lands, with
// capabilities and persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
	public Level f_19853_;
	public float f_19789_;
	/**
	 * Entities start at 0.5, 0, 0.5 on the ground here, while Minecraft starts them at the origin
	 * and not on ground.
	 */
	private double x = 0.5, y, z = 0.5;
	private Vec3 motion = Vec3.f_82478_;
	private Vec3 stuckSpeedMultiplier;
	private float yRot;
	private boolean onGround = true, sprinting;
	private final CompoundTag persistentData = new CompoundTag();
	private final List<ICapabilityProvider> capabilities = new ArrayList<>();

	public Entity(Level level) {
		f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.addAll(event.getCapabilities().values());
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 m_20184_() {
		return motion;
	}

	public void m_20256_(Vec3 motion) {
		this.motion = motion;
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public boolean m_20096_() {
		return onGround;
	}

	public void m_6853_(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	/**
	 * Slows the next move by the multiplier; that move then leaves the entity still.
	 */
	public void m_7601_(BlockState state, Vec3 multiplier) {
		// Unlike Minecraft, this does not reset the fall distance.
		stuckSpeedMultiplier = multiplier;
	}

	/**
	 * In water below its surface, 8/9 of the block up.
	 */
	public boolean m_20069_() {
		// Only the block at the feet counts here, while Minecraft checks the fluid height over the
		// bounding box.
		return f_19853_.m_8055_(new BlockPos(x, y, z)).m_60734_() == Blocks.f_49990_ && y - Math.floor(y) < 8 / 9.0;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> value = provider.getCapability(cap, side);
			if (value.isPresent())
				return value;
		}
		return LazyOptional.empty();
	}

	/**
	 * One game tick: the motion moves the entity, which lands on a solid block below, then gravity
	 * and friction change the motion.
	 */
	public void m_8119_() {
		Vec3 move = motion;
		if (stuckSpeedMultiplier != null) {
			move = new Vec3(move.f_82479_ * stuckSpeedMultiplier.f_82479_, move.f_82480_ * stuckSpeedMultiplier.f_82480_, move.f_82481_ * stuckSpeedMultiplier.f_82481_);
			stuckSpeedMultiplier = null;
			motion = Vec3.f_82478_;
		}
		x += move.f_82479_;
		z += move.f_82481_;
		double newY = y + move.f_82480_;
		// Only the block under the centre point is tested, with no walls or hitbox, unlike
		// Minecraft's collision.
		onGround = move.f_82480_ <= 0 && f_19853_.m_8055_(new BlockPos(x, newY - 1e-3, z)).m_60734_().solid;
		if (onGround) {
			y = Math.floor(newY - 1e-3) + 1;
			f_19789_ = 0;
		} else {
			y = newY;
			f_19789_ -= Math.min(0, move.f_82480_);
		}
		double friction = onGround ? 0.546 : 0.91;
		motion = new Vec3(motion.f_82479_ * friction, ((onGround ? 0 : motion.f_82480_) - 0.08) * 0.98, motion.f_82481_ * friction);
	}
}
