// Stand-in for the game's GameType.
package net.minecraft.world.level;

public enum GameType {
	/**
	 * The game also has ADVENTURE and SPECTATOR modes, which this stub lacks.
	 */
	SURVIVAL, CREATIVE
}
