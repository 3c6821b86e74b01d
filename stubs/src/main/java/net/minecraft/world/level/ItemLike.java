// Stand-in for the game's ItemLike.
package net.minecraft.world.level;

/**
 * Empty here; the game's interface declares the method that gives the item.
 */
public interface ItemLike {
}
