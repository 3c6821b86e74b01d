// Stand-in for the game's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final Map<String, Property<?>> propertiesByName = new HashMap<>();

	public StateDefinition(Collection<Property<?>> properties) {
		for (Property<?> property : properties)
			propertiesByName.put(property.m_61708_(), property);
	}

	public Property<?> m_61081_(String name) {
		return propertiesByName.get(name);
	}
}
