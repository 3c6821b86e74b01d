/*
 * Adds the four bark items to one existing creative tab, chosen by its key, while that tab's
 * contents are being built.
 */
package com.selvatix.biomebarkover.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BiomebarkoverModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "biomebarkover");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for every tab, and only the tab whose key is
		// CreativeModeTabs.f_256968_ receives the items; all other tabs pass through unchanged.
		// The items go to m_246326_ in the order listed.
		if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(BiomebarkoverModItems.BLIGHTED_BALSA_BARK.get());
			tabData.m_246326_(BiomebarkoverModItems.ANCIENT_OAK_BARK.get());
			tabData.m_246326_(BiomebarkoverModItems.SWAMP_CYPRESS_BARK.get());
			tabData.m_246326_(BiomebarkoverModItems.WILLOW_BARK.get());
		}
	}
}
