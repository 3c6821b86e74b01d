// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableMap;

public class Blocks {
	public static final Block f_50016_ = new Block(ImmutableMap.of());
}
