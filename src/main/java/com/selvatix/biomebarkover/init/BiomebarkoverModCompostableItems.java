/*
 * Registers the four bark items with the composter during common setup, mapping each one to 0.15
 * in ComposterBlock.f_51914_.
 */
package com.selvatix.biomebarkover.init;

import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BiomebarkoverModCompostableItems {
	@SubscribeEvent
	public static void addComposterItems(FMLCommonSetupEvent event) {
		// enqueueWork moves these map writes from the parallel setup thread to the main thread;
		// item registration has finished by common setup, so each get() resolves.
		event.enqueueWork(() -> {
			ComposterBlock.f_51914_.put(BiomebarkoverModItems.BLIGHTED_BALSA_BARK.get(), 0.15f);
			ComposterBlock.f_51914_.put(BiomebarkoverModItems.ANCIENT_OAK_BARK.get(), 0.15f);
			ComposterBlock.f_51914_.put(BiomebarkoverModItems.SWAMP_CYPRESS_BARK.get(), 0.15f);
			ComposterBlock.f_51914_.put(BiomebarkoverModItems.WILLOW_BARK.get(), 0.15f);
		});
	}
}
