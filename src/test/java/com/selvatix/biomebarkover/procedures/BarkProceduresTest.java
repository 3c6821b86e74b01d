/*
 * Checks the mod's bark handlers against the other mod's willow blocks. Breaking a log or wood
 * drops bark, and right-clicking a stripped log or wood with enough bark in hand restores the
 * bark-covered block and takes the bark from the hand. Each test gets a freshly loaded world from
 * loadWorld and sets dropLog or dropWood through MapVariables. It then places a block at POS and
 * posts a break or right-click event by hand. Results are read from the level's entity list, the
 * block left at POS and the held stack.
 */
package com.selvatix.biomebarkover.procedures;

import static example.Example.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.authlib.GameProfile;
import com.selvatix.biomebarkover.init.BiomebarkoverModItems;
import com.selvatix.biomebarkover.network.BiomebarkoverModVariables.MapVariables;

import example.Example;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BarkProceduresTest {
	/**
	 * Every test places one block at a time here, replacing whatever was there.
	 */
	static final BlockPos POS = new BlockPos(1, 64, -2);
	ServerLevel level;
	ServerPlayer player;

	/** A world with the other mod's willow and a survival player holding 5 willow bark. */
	@BeforeEach
	void loadWorld() throws Exception {
		// The mod loads first, then the other mod's blocks are registered, and both happen before
		// the Load event sets the drop values that tests then override.
		ModLoader.load();
		Example.registerOtherMod();
		level = new MinecraftServer(new HashMap<>()).m_129783_();
		MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
		player = new ServerPlayer(level, new GameProfile(UUID.randomUUID()));
		// Five bark makes the counts easy to follow: taking 2 leaves 3, taking 4 leaves 1, and
		// asking for 6 is too many.
		player.mainHand = new ItemStack(BiomebarkoverModItems.WILLOW_BARK.get(), 5);
		level.m_7654_().login(player);
	}

	List<ItemEntity> breakBlock(String name) {
		// Flag 3 is passed with the default state; breakBlock collects drops from every previous
		// break too, so each test breaks one block at most.
		level.m_7731_(POS, block(name).m_49966_(), 3);
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, POS));
		// Every entity in the level is cast to ItemEntity, so any other entity type there would
		// make the cast fail.
		return level.entities.stream().map(ItemEntity.class::cast).toList();
	}

	BlockState rightClick(Player player, String name) {
		// Axis is set to x before the click so tests can see whether the new block keeps it;
		// registerOtherMod gives y by default.
		player.m_9236_().m_7731_(POS, block(name).m_49966_().m_61124_(Example.AXIS, "x"), 3);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, POS));
		// Reads the block at POS after the event, whatever the handler did or did not change.
		return player.m_9236_().m_8055_(POS);
	}

	@Test
	void breakingALogDropsItsWholeDropLogOfBark() {
		// 2.7 gives two drops, since only the whole part of dropLog counts.
		MapVariables.get(level).dropLog = 2.7;
		List<ItemEntity> drops = breakBlock("willow_log");
		assertEquals(2, drops.size());
		for (ItemEntity drop : drops) {
			assertSame(BiomebarkoverModItems.WILLOW_BARK.get(), drop.stack.m_41720_());
			// Each drop is a single bark with a pickup delay of 10.
			assertEquals(List.of(1, 10), List.of(drop.stack.m_41613_(), drop.pickupDelay));
		}
	}

	@Test
	void breakingAWoodDropsDropWoodBark() {
		MapVariables.get(level).dropWood = 3;
		List<ItemEntity> drops = breakBlock("willow_wood");
		assertEquals(3, drops.size());
		assertSame(BiomebarkoverModItems.WILLOW_BARK.get(), drops.get(0).stack.m_41720_());
	}

	@Test
	void nothingDropsForNoBarkOrAnotherBlock() {
		// dropLog 0 gives nothing, and a stripped log gives nothing even with dropLog 1.
		MapVariables.get(level).dropLog = 0;
		assertEquals(List.of(), breakBlock("willow_log"));
		MapVariables.get(level).dropLog = 1;
		assertEquals(List.of(), breakBlock("stripped_willow_log"));
	}

	@Test
	void rebarkingAStrippedLogKeepsItsAxisAndTakesDropLogBark() {
		// dropLog 2 takes 2 of the 5 bark held, leaving 3, and the main hand must swing.
		MapVariables.get(level).dropLog = 2;
		BlockState state = rightClick(player, "stripped_willow_log");
		assertSame(block("willow_log"), state.m_60734_());
		assertEquals("x", state.m_61143_(Example.AXIS));
		assertEquals(3, player.mainHand.m_41613_());
		assertEquals(InteractionHand.MAIN_HAND, player.swingingArm);
	}

	@Test
	void rebarkingAStrippedWoodTakesDropWoodBark() {
		// dropWood 4 takes 4 of the 5 bark, leaving 1.
		MapVariables.get(level).dropWood = 4;
		assertSame(block("willow_wood"), rightClick(player, "stripped_willow_wood").m_60734_());
		assertEquals(1, player.mainHand.m_41613_());
	}

	@Test
	void tooLittleBarkOrAnotherBlockIsNotRebarked() {
		// Needing 6 with only 5 held leaves the stripped log as it is, and a log that is not
		// stripped is also left alone, so the count stays 5.
		MapVariables.get(level).dropLog = 6;
		assertSame(block("stripped_willow_log"), rightClick(player, "stripped_willow_log").m_60734_());
		assertSame(block("willow_log"), rightClick(player, "willow_log").m_60734_());
		assertEquals(5, player.mainHand.m_41613_());
	}

	@Test
	void creativePlayersRebarkForFreeOnServerAndClient() {
		// On the server, creative mode comes from the player's game mode; on the client it is
		// found through the connection's player info, keyed by profile id.
		player.f_8941_.gameType = GameType.CREATIVE;
		assertSame(block("willow_log"), rightClick(player, "stripped_willow_log").m_60734_());
		Player client = new Player(new ClientLevel(), new GameProfile(UUID.randomUUID()));
		// The client player holds the same stack object as the server player, so one count check
		// covers both sides.
		client.mainHand = player.mainHand;
		Minecraft.m_91087_().connection = new ClientPacketListener();
		Minecraft.m_91087_().connection.playerInfo.put(client.m_36316_().getId(), new PlayerInfo(GameType.CREATIVE));
		assertSame(block("willow_wood"), rightClick(client, "stripped_willow_wood").m_60734_());
		// Neither rebark takes bark in creative mode, so 5 remain.
		assertEquals(5, player.mainHand.m_41613_());
	}
}
