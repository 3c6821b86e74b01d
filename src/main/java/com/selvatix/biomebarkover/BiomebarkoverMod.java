/*
 * Entry point of the mod: the loader builds this class once, and its constructor hooks the item
 * and creative-tab registries onto the mod event bus so their entries get registered during
 * loading. The channel defined here carries the world-variable sync message that
 * BiomebarkoverModVariables registers as id 0.
 */
package com.selvatix.biomebarkover;

import com.selvatix.biomebarkover.init.BiomebarkoverModItems;
import com.selvatix.biomebarkover.init.BiomebarkoverModTabs;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("biomebarkover")
public class BiomebarkoverMod {
	public static final Logger LOGGER = LogManager.getLogger(BiomebarkoverMod.class);
	public static final String MODID = "biomebarkover";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The two predicates accept the other side only when its version string equals
	 * PROTOCOL_VERSION, so change that value whenever a message's format changes.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);

	public BiomebarkoverMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BiomebarkoverModItems.REGISTRY.register(bus);
		BiomebarkoverModTabs.REGISTRY.register(bus);
	}
}
