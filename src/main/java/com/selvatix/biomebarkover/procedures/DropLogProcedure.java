/*
 * Drops extra bark items when a broken block's registry id, rewritten into a bark id, names one of
 * this mod's four barks. The rewrite first replaces "_log" with "_bark" and then replaces the
 * world-saved string mod with "biomebarkover:". The result is compared with each bark id in turn.
 * The first match spawns dropLog single-item entities of that bark at the block position. The
 * prefix and the count both come from the per-world MapVariables and are read again on every
 * break.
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
public class DropLogProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// BreakEvent fires before the block is removed, so execute can still read the block at
		// these coordinates. They are whole block coordinates, so the drops appear at the block's
		// corner rather than its centre.
		execute(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Example: if mod holds "othermod:", the id "othermod:willow_log" becomes
		// "othermod:willow_bark" and then "biomebarkover:willow_bark", which matches this chain's
		// willow branch. The id "othermod:stripped_willow_log" ends up as
		// "biomebarkover:stripped_willow_bark" and matches nothing. The right-hand side sends the
		// bark id through the item registry and back, giving the registered item's id string.
		if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_log", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:ancient_oak_bark"))).toString())) {
			{
				// The cast to int drops any fractional part, so 2.7 gives two items, and zero or a
				// negative value spawns nothing. MapVariables is read again on each pass.
				for (int index0 = 0; index0 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropLog; index0++) {
					// Entities are spawned only in a server level; on the client the loop runs
					// without effect.
					if (world instanceof ServerLevel _level) {
						// Each entity holds a one-item stack, so the number of bark items dropped
						// equals the loop count.
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:ancient_oak_bark"))));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		} else if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_log", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:blighted_balsa_bark"))).toString())) {
			{
				// Works like the branch above, but for blighted balsa bark. The else-if chain lets
				// only the first matching id drop anything.
				for (int index1 = 0; index1 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropLog; index1++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:blighted_balsa_bark"))));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		} else if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_log", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:swamp_cypress_bark"))).toString())) {
			{
				for (int index2 = 0; index2 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropLog; index2++) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:swamp_cypress_bark"))));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		} else if (ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString()
				.replace("_log", "_bark").replace(BiomebarkoverModVariables.MapVariables.get(world).mod, "biomebarkover:").equals(ForgeRegistries.ITEMS
						.getKey(ForgeRegistries.ITEMS.getValue(new ResourceLocation("biomebarkover:willow_bark"))).toString())) {
			{
				for (int index3 = 0; index3 < (int) BiomebarkoverModVariables.MapVariables.get(world).dropLog; index3++) {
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
