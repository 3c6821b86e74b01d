/*
 * Keeps three world-wide values, a mod prefix string and the drop amounts dropLog and dropWood, as
 * one record in the server's overworld data, and mirrors them to clients. On common setup the sync
 * message is registered on the mod channel. On each login, and on each syncData call on a server,
 * the whole MapVariables is written to a CompoundTag and sent. The client handler then swaps its
 * clientSide copy for the decoded object. get hands out the server record on a ServerLevel and the
 * client copy on any other level, so callers edit through get and then call syncData.
 */
package com.selvatix.biomebarkover.network;

import com.selvatix.biomebarkover.BiomebarkoverMod;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BiomebarkoverModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Message id 0 with buffer as encoder, the buffer constructor as decoder and handler for
		// receipt; any further message on PACKET_HANDLER needs another id.
		BiomebarkoverMod.PACKET_HANDLER.registerMessage(0, SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		// The world loads before anyone joins it, so a player who logs in is sent the current values.
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Only server-side players are sent anything; the values are looked up through the
			// player's level, and get resolves every level of a server to the same record.
			if (event.getEntity() instanceof ServerPlayer player)
				BiomebarkoverMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.m_9236_())));
		}
	}

	/**
	 * One instance for the whole server, kept as saved data of the overworld; clients hold a copy.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "biomebarkover_mapvars";
		/**
		 * Fields are public and changed in place; clients see a change only after syncData or the
		 * next login.
		 */
		public String mod = "";
		public double dropLog = 0;
		public double dropWood = 0;

		/**
		 * Builds a new instance from the three keys that m_7176_ writes; it reads both stored data
		 * and decoded messages, so the key names here and in m_7176_ must match.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.mod = tag.m_128461_("mod");
			data.dropLog = tag.m_128459_("dropLog");
			data.dropWood = tag.m_128459_("dropWood");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("mod", mod);
			nbt.m_128347_("dropLog", dropLog);
			nbt.m_128347_("dropWood", dropWood);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// Only a ServerLevel broadcasts, to every connected player; on a client level nothing
			// is sent.
			if (world instanceof ServerLevel)
				BiomebarkoverMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * Replaced as a whole by each received message, not updated field by field, so a reference
		 * kept from an earlier get still holds the old values.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// On a server it always goes through the server's overworld data storage under
			// DATA_NAME, using load when data is stored and the constructor when none is, so every
			// level of one server shares one record.
			if (world instanceof ServerLevel _level)
				return _level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			// Any level that is not a ServerLevel, such as a client level, gets the synced copy.
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decodes by reading one tag and passing it through load, the same path as stored
			// data.
			this(MapVariables.load(buffer.m_130260_()));
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The swap runs on the work queue rather than straight on the network thread, so code
			// that reads clientSide on the main thread sees it change between tasks.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			// Marks the packet handled so Forge does not report it as unhandled.
			context.setPacketHandled(true);
		}
	}
}
