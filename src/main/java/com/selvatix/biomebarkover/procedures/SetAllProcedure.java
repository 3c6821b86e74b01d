/*
 * On each level load, the code writes dropLog and dropWood into the world's MapVariables and makes
 * sure the mod prefix is not blank. When the "treebark" mod is loaded, both drops come from its
 * JSON config; otherwise both are set to 1. A blank prefix becomes "biomemakeover:", the namespace
 * RebarkWoodProcedure puts in place of "biomebarkover:". Every field write is followed by
 * syncData.
 */
package com.selvatix.biomebarkover.procedures;

import com.selvatix.biomebarkover.BiomebarkoverMod;
import com.selvatix.biomebarkover.network.BiomebarkoverModVariables;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.annotation.Nullable;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber
public class SetAllProcedure {
	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		execute(event, event.getLevel());
	}

	/**
	 * This entry point is for callers that have no event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Both drops stay 0 when treebark is loaded but its config is missing or unreadable, and
		// RebarkWoodProcedure then charges nothing.
		double log = 0;
		double wood = 0;
		if (ModList.get().isLoaded("treebark")) {
			File file = new File(FMLPaths.GAMEDIR.get().toString() + "/config/treebark/", File.separator + "config.json");
			if (file.exists()) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(file));
					StringBuilder sb = new StringBuilder();
					String line;
					while ((line = br.readLine()) != null) {
						sb.append(line);
					}
					br.close();
					// The config needs "logs" and "wood" objects, each with a numeric "drop". A
					// missing key stops the reading, and the drops not yet read stay 0.
					JsonObject jsonData = new Gson().fromJson(sb.toString(), JsonObject.class);
					JsonObject jsonData_log = jsonData.get("logs").getAsJsonObject();
					JsonObject jsonData_wood = jsonData.get("wood").getAsJsonObject();
					// For example, {"logs":{"drop":2},"wood":{"drop":1}} gives log 2 and wood 1.
					log = jsonData_log.get("drop").getAsDouble();
					wood = jsonData_wood.get("drop").getAsDouble();
				} catch (Exception e) {
					// A failure is only printed, and loading goes on with the drops read so far.
					e.printStackTrace();
				}
			}
			BiomebarkoverModVariables.MapVariables.get(world).dropLog = log;
			BiomebarkoverModVariables.MapVariables.get(world).syncData(world);
			BiomebarkoverModVariables.MapVariables.get(world).dropWood = wood;
			BiomebarkoverModVariables.MapVariables.get(world).syncData(world);
			BiomebarkoverMod.LOGGER.info("Treebark config are load.");
		} else {
			BiomebarkoverModVariables.MapVariables.get(world).dropLog = 1;
			BiomebarkoverModVariables.MapVariables.get(world).syncData(world);
			BiomebarkoverModVariables.MapVariables.get(world).dropWood = 1;
			BiomebarkoverModVariables.MapVariables.get(world).syncData(world);
			BiomebarkoverMod.LOGGER.info("Treebark config not exist");
		}
		// The literal strings "" and '' are treated as blank too, as when quotes were typed as the
		// value.
		if (BiomebarkoverModVariables.MapVariables.get(world).mod.equals("") || BiomebarkoverModVariables.MapVariables.get(world).mod.equals("\"\"") || BiomebarkoverModVariables.MapVariables.get(world).mod.equals("''")) {
			BiomebarkoverModVariables.MapVariables.get(world).mod = "biomemakeover:";
			BiomebarkoverModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
