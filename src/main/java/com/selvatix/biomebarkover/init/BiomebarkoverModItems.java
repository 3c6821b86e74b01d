/*
 * Declares the mod's four bark items through a deferred item register under the namespace
 * biomebarkover, giving ids such as biomebarkover:willow_bark. Each supplier creates its item only
 * when registration runs.
 */
package com.selvatix.biomebarkover.init;

import com.selvatix.biomebarkover.item.AncientOakBarkItem;
import com.selvatix.biomebarkover.item.BlightedBalsaBarkItem;
import com.selvatix.biomebarkover.item.SwampCypressBarkItem;
import com.selvatix.biomebarkover.item.WillowBarkItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BiomebarkoverModItems {
	/**
	 * Entries register only once REGISTRY is attached to the mod event bus, and get() on any field
	 * below fails before that. The procedures rebuild these ids as strings, so renaming a path
	 * here breaks their matching.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "biomebarkover");
	public static final RegistryObject<Item> BLIGHTED_BALSA_BARK = REGISTRY.register("blighted_balsa_bark", () -> new BlightedBalsaBarkItem());
	public static final RegistryObject<Item> ANCIENT_OAK_BARK = REGISTRY.register("ancient_oak_bark", () -> new AncientOakBarkItem());
	public static final RegistryObject<Item> SWAMP_CYPRESS_BARK = REGISTRY.register("swamp_cypress_bark", () -> new SwampCypressBarkItem());
	public static final RegistryObject<Item> WILLOW_BARK = REGISTRY.register("willow_bark", () -> new WillowBarkItem());
}
