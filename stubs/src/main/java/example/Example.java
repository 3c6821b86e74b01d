// Example: does the game's part in the stand-in, so the mod starts and each of its jobs can be seen.
package example;

import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
	/** Arguments: the game directory, then the ids of other mods that are present, such as treebark. */
	public static void main(String[] args) throws Exception {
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
		ServerLevel level = new MinecraftServer(new HashMap<>()).m_129783_();
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID()));
		level.m_7654_().login(player);
		System.out.println("world variables on the server: " + variables(level) + ", on the client: " + variables(new ClientLevel()));
	}

	private static CompoundTag variables(LevelAccessor level) throws Exception {
		return ((SavedData) Class.forName("com.selvatix.biomebarkover.network.BiomebarkoverModVariables$MapVariables").getMethod("get", LevelAccessor.class)
				.invoke(null, level)).m_7176_(new CompoundTag());
	}
}
