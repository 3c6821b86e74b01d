/*
 * Gives the four bark items a furnace burn time of 50 ticks by answering Forge's fuel burn-time
 * query. Any other item is left untouched, so its usual burn time stands.
 */
package com.selvatix.biomebarkover.init;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BiomebarkoverModFuels {
	@SubscribeEvent
	public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
		ItemStack itemstack = event.getItemStack();
		// Items are compared by identity with the registered instances; every branch sets the same
		// value, so the branch order has no effect.
		if (itemstack.m_41720_() == BiomebarkoverModItems.BLIGHTED_BALSA_BARK.get()) {
			event.setBurnTime(50);
		} else if (itemstack.m_41720_() == BiomebarkoverModItems.ANCIENT_OAK_BARK.get()) {
			event.setBurnTime(50);
		} else if (itemstack.m_41720_() == BiomebarkoverModItems.SWAMP_CYPRESS_BARK.get()) {
			event.setBurnTime(50);
		} else if (itemstack.m_41720_() == BiomebarkoverModItems.WILLOW_BARK.get()) {
			event.setBurnTime(50);
		}
	}
}
