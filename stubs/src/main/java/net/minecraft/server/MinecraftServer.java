// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	/** The server that runs now. */
	public static MinecraftServer current;
	public final List<ServerPlayer> players = new ArrayList<>();
	private final ServerLevel overworld;

	public MinecraftServer(Map<String, CompoundTag> savedData) {
		overworld = new ServerLevel(this, new DimensionDataStorage(savedData));
		current = this;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public void login(ServerPlayer player) {
		players.add(player);
		// Posted straight away; Minecraft posts it from its player list while a connection joins.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}
}
