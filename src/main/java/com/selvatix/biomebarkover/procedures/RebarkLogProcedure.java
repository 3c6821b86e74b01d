/*
 * Lets a player right-click a stripped log while holding the matching bark, replacing the log with
 * the block whose id is formed from the bark id. The held bark's id is first rewritten into a
 * stripped log id and compared with the clicked block. On a match, the new block keeps the state
 * properties it shares with the old one. Outside creative mode the stack must hold at least
 * dropLog bark, and that many are removed. In creative mode nothing is checked or removed.
 */
package com.selvatix.biomebarkover.procedures;

import com.selvatix.biomebarkover.network.BiomebarkoverModVariables;

import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class RebarkLogProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// RightClickBlock fires on both logical sides and is not cancelled here, so one click can
		// run execute on the client and on the server.
		execute(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Size of the held stack; an entity that is not a LivingEntity uses ItemStack.f_41583_
		// instead.
		double count = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_();
		// Example: holding biomebarkover:willow_bark while mod holds "othermod:" gives
		// "othermod:stripped_willow_log", which must equal the clicked block's id exactly. A held
		// item whose id lacks "biomebarkover:" gets no stripped_ prefix from this rewrite.
		if (ForgeRegistries.ITEMS
				.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()).toString()
				.replace("biomebarkover:", BiomebarkoverModVariables.MapVariables.get(world).mod + "stripped_").replace("_bark", "_log")
				.equals(ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString())) {
			// Outside creative mode the held bark is consumed
			if (!new Object() {
				// Returns true only for a creative player. A ServerPlayer is checked through
				// f_8941_.m_9290_(). A Player whose level's m_5776_() is true is checked through
				// the entry that Minecraft.m_91087_().m_91403_() gives for its profile id, and a
				// missing entry counts as not creative.
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					// Every other entity counts as not creative and so goes down the consuming
					// path.
					return false;
				}
			}.checkGamemode(entity)) {
				// With fewer than dropLog items in hand nothing happens: the block stays and no
				// bark is taken. For example, 3 bark against a dropLog of 4 does nothing.
				if (count >= BiomebarkoverModVariables.MapVariables.get(world).dropLog) {
					{
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						// The target id has no stripped_ prefix, so biomebarkover:willow_bark with
						// mod "othermod:" becomes "othermod:willow_log". That id is looked up in
						// the item registry. If the item is a BlockItem, its block's m_49966_()
						// state is used; otherwise the m_49966_() state of Blocks.f_50016_ is
						// used.
						BlockState _bs = ForgeRegistries.ITEMS
								.getValue(new ResourceLocation(ForgeRegistries.ITEMS
										.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_())
										.toString().replace("biomebarkover:", BiomebarkoverModVariables.MapVariables.get(world).mod).replace("_bark", "_log")
										.toLowerCase(Locale.ENGLISH)))instanceof BlockItem _blockItem
												? _blockItem.m_40614_().m_49966_()
												: Blocks.f_50016_.m_49966_();
						BlockState _bso = world.m_8055_(_bp);
						// Carry over matching properties of the stripped log
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							// Properties are matched by the name from m_61708_, so a value carries
							// over only when the new block declares a property with that name. A
							// value the new block rejects throws, the exception is swallowed, and
							// that property keeps the value it already had.
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						world.m_7731_(_bp, _bs, 3);
					}
					// After the block swap, m_21011_ is called for the main hand. The stack is
					// then set to the old size minus dropLog; for example, 10 bark with a dropLog
					// of 4 leaves 6.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41764_((int) (count - BiomebarkoverModVariables.MapVariables.get(world).dropLog));
				}
			} else {
				{
					BlockPos _bp = BlockPos.m_274561_(x, y, z);
					// Creative path: the block is replaced and its properties copied as above, but
					// with no size check and no change to the held stack.
					BlockState _bs = ForgeRegistries.ITEMS
							.getValue(new ResourceLocation(
									ForgeRegistries.ITEMS.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_())
											.toString().replace("biomebarkover:", BiomebarkoverModVariables.MapVariables.get(world).mod)
											.replace("_bark", "_log").toLowerCase(Locale.ENGLISH)))instanceof BlockItem _blockItem
													? _blockItem.m_40614_().m_49966_()
													: Blocks.f_50016_.m_49966_();
					BlockState _bso = world.m_8055_(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(_bp, _bs, 3);
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			}
		}
	}
}
