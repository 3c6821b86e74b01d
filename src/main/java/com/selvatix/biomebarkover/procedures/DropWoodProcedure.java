/*
 * Drops extra bark items when a broken block's registry id, rewritten into a bark id, names one of
 * this mod's four barks. The rewrite first replaces "_wood" with "_bark" and then replaces the
 * world-saved string mod with "biomebarkover:". The result is checked against each bark id in
 * turn. The first match spawns dropWood single-item bark entities at the block position. The
 * prefix and the count are read from the per-world MapVariables on every break.
 */
package com.selvatix.biomebarkover.procedures;

import com.selvatix.biomebarkover.network.BiomebarkoverModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class DropWoodProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// BreakEvent fires while the block is still in place, so execute can read it. The integer
		// coordinates put the drops at the block's corner, not its centre.
		execute(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Example: if mod holds "othermod:", the id "othermod:ancient_oak_wood" becomes
		// "othermod:ancient_oak_bark" and then "biomebarkover:ancient_oak_bark", matching this
		// branch. The id "othermod:ancient_oak_log" becomes "biomebarkover:ancient_oak_log" and
		// matches none of the branches. The right-hand side turns the bark id into the registered
		// item's id string by way of the item registry.
		if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_wood", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:ancient_oak_bark"))).toString())) {
			{
				// The int cast truncates dropWood, so 3.9 spawns three items, and zero or a
				// negative value spawns none. MapVariables is looked up again on every pass.
				for (int index0 = 0; index0 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropWood; index0++) {
					// Entities are added only in a server level; on the client no entity is
					// spawned.
					if (world instanceof ServerLevel _level) {
						// Each entity carries a single item, so the number dropped equals the loop
						// count.
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:ancient_oak_bark"))));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		} else if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_wood", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:blighted_balsa_bark"))).toString())) {
			{
				// Does the same as the branch above, but for blighted balsa bark. Because the
				// branches form an else-if chain, at most one bark type drops per break.
				for (int index1 = 0; index1 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropWood; index1++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:blighted_balsa_bark"))));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		} else if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_wood", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:swamp_cypress_bark"))).toString())) {
			{
				for (int index2 = 0; index2 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropWood; index2++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:swamp_cypress_bark"))));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		} else if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_wood", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:willow_bark"))).toString())) {
			{
				for (int index3 = 0; index3 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropWood; index3++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:willow_bark"))));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
	}
}
