// Stand-in for Minecraft 1.18.2: named values.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundTag extends TreeMap<String, Object> {
	public String m_128461_(String key) {
		return get(key) instanceof String s ? s : "";
	}

	public void m_128359_(String key, String value) {
		put(key, value);
	}

	public double m_128459_(String key) {
		// Only stored Doubles count here, while Minecraft converts any numeric tag.
		return get(key) instanceof Double d ? d : 0;
	}

	public void m_128347_(String key, double value) {
		put(key, value);
	}
}
