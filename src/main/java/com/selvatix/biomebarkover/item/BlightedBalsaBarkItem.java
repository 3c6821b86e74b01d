/*
 * A bark item with no behaviour of its own apart from its properties: 64 through m_41487_, plus
 * Rarity.COMMON.
 */
package com.selvatix.biomebarkover.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BlightedBalsaBarkItem extends Item {
	public BlightedBalsaBarkItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
