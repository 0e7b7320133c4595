// Stand-in for playerAnimator: an animation file's name and length in ticks.
package dev.kosmx.playerAnim.core.data;

public record KeyframeAnimation(String name, int stopTick) {
}
