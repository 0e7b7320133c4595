// Stand-in for Forge 40: carries a capability's type in its subclass.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
