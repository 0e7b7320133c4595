// Stand-in for Minecraft 1.18.2: a block face; the mod only passes null.
package net.minecraft.core;

public enum Direction {
}
