// Stand-in for Minecraft 1.18.2: a sound's volume slider.
package net.minecraft.sounds;

public enum SoundSource {
	PLAYERS
}
