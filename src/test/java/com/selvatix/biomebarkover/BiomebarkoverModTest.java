/*
 * Drives the mod through ModLoader and a small in-memory server to check what loading, world load
 * and login produce: the four bark items with their stack size and rarity, their place in the
 * ingredients tab, burn time and compost chance, the drop values taken from the treebark config,
 * and the saving and syncing of MapVariables. Tests first call ModLoader.load or loadWorld, since
 * items and handlers only exist after loading. loadWorld points gameDir at a per-test temporary
 * folder, so config files from one test never reach another.
 */
package com.selvatix.biomebarkover;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.selvatix.biomebarkover.init.BiomebarkoverModItems;
import com.selvatix.biomebarkover.init.BiomebarkoverModTabs;
import com.selvatix.biomebarkover.network.BiomebarkoverModVariables.MapVariables;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BiomebarkoverModTest {
	/**
	 * In the order the ingredients tab is expected to list them.
	 */
	static final List<RegistryObject<Item>> BARKS = List.of(BiomebarkoverModItems.BLIGHTED_BALSA_BARK, BiomebarkoverModItems.ANCIENT_OAK_BARK,
			BiomebarkoverModItems.SWAMP_CYPRESS_BARK, BiomebarkoverModItems.WILLOW_BARK);

	/**
	 * JUnit creates a new folder for each test; it serves as gameDir.
	 */
	@TempDir
	Path gameDir;

	/**
	 * gameDir is set before loading and before the Load event, which is when the config written
	 * under it is read; the arguments are the ids of other mods treated as present.
	 */
	ServerLevel loadWorld(String... otherMods) throws Exception {
		System.setProperty("gameDir", gameDir.toString());
		ModLoader.load(otherMods);
		// An empty map means no stored data, so MapVariables starts from its defaults until the
		// Load event sets the drops.
		ServerLevel level = new MinecraftServer(new HashMap<>()).m_129783_();
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		return level;
	}

	@Test
	void loadingRegistersTheBarkItems() throws Exception {
		ModLoader.load();
		// Looked up by id rather than through the RegistryObject fields, so the registered names
		// themselves are checked.
		for (String name : List.of("blighted_balsa_bark", "ancient_oak_bark", "swamp_cypress_bark", "willow_bark")) {
			Item bark = ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover", name));
			// 64 and COMMON are the usual defaults, so the bark items must leave stack size and
			// rarity unchanged.
			assertEquals(64, bark.m_41459_());
			assertEquals(Rarity.COMMON, bark.m_41460_(new ItemStack(bark)));
		}
	}

	@Test
	void onlyTheIngredientsTabGetsTheBarksInOrder() throws Exception {
		ModLoader.load();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		BuildCreativeModeTabContentsEvent ingredients = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256968_);
		BuildCreativeModeTabContentsEvent buildingBlocks = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256788_);
		// Tab contents events go out on the mod bus, where the mod listens for them.
		modBus.post(ingredients);
		modBus.post(buildingBlocks);
		// The ingredients tab must get the four barks in BARKS order and nothing else, while the
		// other tab gets nothing.
		assertEquals(BARKS.stream().map(RegistryObject::get).toList(), ingredients.entries);
		assertEquals(List.of(), buildingBlocks.entries);
		assertTrue(((EventBus) modBus).isRegistered(BiomebarkoverModTabs.REGISTRY));
	}

	@Test
	void barkBurnsFiftyTicksAndOtherFuelKeepsItsTime() throws Exception {
		ModLoader.load();
		for (RegistryObject<Item> bark : BARKS) {
			// The event starts at -1 and the mod's handler must set 50 for each bark.
			FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(new ItemStack(bark.get()), -1);
			MinecraftForge.EVENT_BUS.post(event);
			assertEquals(50, event.getBurnTime());
		}
		// A new unregistered item starting at 1600 shows that the handler leaves any other item's
		// time alone.
		FurnaceFuelBurnTimeEvent coal = new FurnaceFuelBurnTimeEvent(new ItemStack(new Item(new Item.Properties())), 1600);
		MinecraftForge.EVENT_BUS.post(coal);
		assertEquals(1600, coal.getBurnTime());
	}

	@Test
	void barksCompostAfterCommonSetup() throws Exception {
		ModLoader.load();
		for (RegistryObject<Item> bark : BARKS)
			assertEquals(0.15f, ComposterBlock.f_51914_.getFloat(bark.get()));
	}

	@Test
	void treebarkConfigSetsTheDropsAtWorldLoad() throws Exception {
		// The config sits under gameDir; logs.drop becomes dropLog and wood.drop becomes dropWood.
		Path config = gameDir.resolve("config/treebark/config.json");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "{\"logs\": {\"drop\": 3}, \"wood\": {\"drop\": 2.5}}");
		MapVariables variables = MapVariables.get(loadWorld("treebark"));
		// With treebark present and its config read, the prefix is also set to "biomemakeover:".
		assertEquals(List.of(3.0, 2.5, "biomemakeover:"), List.of(variables.dropLog, variables.dropWood, variables.mod));
	}

	@Test
	void dropsWithoutTheConfigOrWithoutTreebark() throws Exception {
		// No config is written here: with treebark present both drops stay 0, while without
		// treebark both are set to 1.
		MapVariables noConfig = MapVariables.get(loadWorld("treebark"));
		assertEquals(List.of(0.0, 0.0), List.of(noConfig.dropLog, noConfig.dropWood));
		MapVariables noTreebark = MapVariables.get(loadWorld());
		assertEquals(List.of(1.0, 1.0), List.of(noTreebark.dropLog, noTreebark.dropWood));
	}

	@Test
	void onlyAnEmptyPrefixFallsBack() throws Exception {
		ServerLevel level = loadWorld();
		// The two-quote string "''" counts as empty and is replaced by "biomemakeover:" on the
		// next Load, while any other value, such as "x:", survives a reload.
		MapVariables.get(level).mod = "''";
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		assertEquals("biomemakeover:", MapVariables.get(level).mod);
		MapVariables.get(level).mod = "x:";
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		assertEquals("x:", MapVariables.get(level).mod);
	}

	@Test
	void worldVariablesAreOnePerServerAndSyncedToItsClients() throws Exception {
		ServerLevel level = loadWorld();
		// A player logs in so the client copy exists; a second ServerLevel built on the same
		// server must resolve to the same record.
		level.m_7654_().login(new ServerPlayer(level, new GameProfile(UUID.randomUUID())));
		MapVariables variables = MapVariables.get(new ServerLevel(level.m_7654_(), null));
		assertSame(MapVariables.get(level), variables);
		variables.dropLog = 7;
		// syncData on a server level broadcasts, after which any client level reads 7.
		variables.syncData(level);
		assertEquals(7, MapVariables.get(new ClientLevel()).dropLog);
	}

	@Test
	void aPlayerWhoLogsInIsSentTheCurrentValues() throws Exception {
		ServerLevel level = loadWorld();
		// Set without syncData, so only the login message can carry the value to the client.
		MapVariables.get(level).mod = "login:";
		level.m_7654_().login(new ServerPlayer(level, new GameProfile(UUID.randomUUID())));
		assertEquals("login:", MapVariables.get(new ClientLevel()).mod);
	}

	@Test
	void syncedValuesComeBackWhenTheSavedWorldLoads() throws Exception {
		ModLoader.load();
		// The shared map plays the part of the disk: the second server reads what the first one
		// stored.
		Map<String, CompoundTag> saved = new HashMap<>();
		ServerLevel level = new MinecraftServer(saved).m_129783_();
		MapVariables.get(level).mod = "x:";
		MapVariables.get(level).dropWood = 4;
		MapVariables.get(level).syncData(level);
		level.m_8895_().m_78151_();
		// A new server on the same map must load the values set before the save call.
		MapVariables loaded = MapVariables.get(new MinecraftServer(saved).m_129783_());
		assertEquals(List.of("x:", 4.0), List.of(loaded.mod, loaded.dropWood));
	}
}
