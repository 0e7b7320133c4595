// Stand-in for Minecraft 1.18.2: a tool material.
package net.minecraft.world.item;

public interface Tier {
}
