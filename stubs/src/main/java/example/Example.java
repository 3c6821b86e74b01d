// Example: does the game's part in the stand-in, so the mod starts and each of its jobs can be seen.
package example;

import com.google.common.collect.ImmutableMap;
import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
	public static final Property<String> AXIS = new Property<>("axis");

	/** Arguments: the game directory, then the ids of other mods that are present, such as treebark. */
	public static void main(String[] args) throws Exception {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
		System.setProperty("gameDir", args[0]);
		ModLoader.load(Arrays.copyOfRange(args, 1, args.length));
		BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256968_);
		FMLJavaModLoadingContext.get().getModEventBus().post(tab);
		for (ItemLike item : tab.entries) {
			FurnaceFuelBurnTimeEvent fuel = new FurnaceFuelBurnTimeEvent(new ItemStack(item), -1);
			MinecraftForge.EVENT_BUS.post(fuel);
			System.out.println("tab: " + ForgeRegistries.ITEMS.getKey((Item) item) + ", burns " + fuel.getBurnTime() + " ticks, compost chance "
					+ ComposterBlock.f_51914_.getFloat(item));
		}
		registerOtherMod();
		ServerLevel level = new MinecraftServer(new HashMap<>()).m_129783_();
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID()));
		level.m_7654_().login(player);
		System.out.println("world variables on the server: " + variables(level) + ", on the client: " + variables(new ClientLevel()));
		player.mainHand = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:willow_bark")), 5);
		BlockPos pos = new BlockPos(0, 64, 0);
		for (String type : new String[] {"log", "wood"}) {
			level.m_7731_(pos, block("willow_" + type).m_49966_(), 3);
			MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos));
			level.m_7731_(pos, block("stripped_willow_" + type).m_49966_().m_61124_(AXIS, "x"), 3);
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
			BlockState state = level.m_8055_(pos);
			System.out.println("rebarked: " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " axis " + state.m_61143_(AXIS) + ", bark left "
					+ player.mainHand.m_41613_());
		}
		level.entities.forEach(entity -> System.out.println("dropped: " + ForgeRegistries.ITEMS.getKey(((ItemEntity) entity).stack.m_41720_())));
	}

	/** Registers the other mod's willow log and wood, stripped and not, with an axis, and their block items. */
	public static void registerOtherMod() {
		for (String name : new String[] {"willow_log", "stripped_willow_log", "willow_wood", "stripped_willow_wood"}) {
			ResourceLocation id = new ResourceLocation("biomemakeover", name);
			Block block = new Block(ImmutableMap.of(AXIS, "y"));
			ForgeRegistries.BLOCKS.register(id, block);
			ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
		}
	}

	public static Block block(String name) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("biomemakeover", name));
	}

	private static CompoundTag variables(LevelAccessor level) throws Exception {
		return ((SavedData) Class.forName("com.selvatix.biomebarkover.network.BiomebarkoverModVariables$MapVariables").getMethod("get", LevelAccessor.class)
				.invoke(null, level)).m_7176_(new CompoundTag());
	}
}
