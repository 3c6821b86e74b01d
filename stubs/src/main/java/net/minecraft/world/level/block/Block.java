// Stand-in for the game's Block.
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
	private final StateDefinition<Block, BlockState> stateDefinition;
	private final BlockState defaultState;

	/**
	 * Only one default state exists here; the game's Block builds every combination of property
	 * values.
	 */
	public Block(ImmutableMap<Property<?>, Comparable<?>> defaultValues) {
		stateDefinition = new StateDefinition<>(defaultValues.keySet());
		defaultState = new BlockState(this, defaultValues);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public StateDefinition<Block, BlockState> m_49965_() {
		return stateDefinition;
	}
}
