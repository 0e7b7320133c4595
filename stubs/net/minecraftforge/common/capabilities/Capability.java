// Stand-in for Forge 40: names one kind of capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
