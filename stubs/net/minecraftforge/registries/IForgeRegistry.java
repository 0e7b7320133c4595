// Stand-in for Forge 40: entries by name; an entry outside the minecraft namespace is printed as it is registered.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final String name;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	IForgeRegistry(String name) {
		this.name = name;
	}

	public void register(V value) {
		ResourceLocation id = ((ForgeRegistryEntry<?>) value).getRegistryName();
		entries.put(id, value);
		if (!id.m_135827_().equals("minecraft"))
			System.out.println("[registered] " + name + " " + id);
	}

	public V getValue(ResourceLocation key) {
		return entries.get(key);
	}
}
