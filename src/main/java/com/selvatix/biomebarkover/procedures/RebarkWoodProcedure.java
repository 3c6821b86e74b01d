/*
 * On each right-click on a block, the code compares the clicked block's registry id with an id
 * built from the item the entity holds. To build it, the "biomebarkover:" namespace is swapped for
 * the world's configured mod prefix plus "stripped_", and "_bark" is swapped for "_wood". On a
 * match, the block is replaced with the block of the same id without "stripped_", keeping the
 * state properties both blocks share, and the entity swings its main hand. Non-creative entities
 * must hold at least dropWood items and pay that many, while creative players pay nothing. The
 * prefix and dropWood are read from the world's MapVariables, which SetAllProcedure fills when the
 * level loads.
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
public class RebarkWoodProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// The clicked position is passed as three coordinates, and execute rebuilds a BlockPos
		// from them.
		execute(event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double count = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41613_();
		// For example, with mod "biomemakeover:", holding "biomebarkover:x_bark" gives
		// "biomemakeover:stripped_x_wood", which must equal the clicked block's id exactly. Ids
		// from other namespaces pass through unchanged and match only if the block shares that id.
		if (ForgeRegistries.ITEMS.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()).toString()
				.replace("biomebarkover:", BiomebarkoverModVariables.MapVariables.get(world).mod + "stripped_").replace("_bark", "_wood")
				.equals(ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()).toString())) {
			if (!new Object() {
				public boolean checkGamemode(Entity _ent) {
					// On the server the game mode is read from the player directly. On the client
					// the lookup by profile id may return null, which counts as not creative, as
					// does any entity that is not a player.
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					}
					return false;
				}
			}.checkGamemode(entity)) {
				// With fewer than dropWood items nothing happens: no block change and no swing. If
				// dropWood is 0, which SetAllProcedure leaves when the treebark config cannot be
				// read, every stack passes and nothing is taken.
				if (count >= BiomebarkoverModVariables.MapVariables.get(world).dropWood) {
					{
						final BlockPos _bp = BlockPos.m_274561_(x, y, z);
							// The target id has no "stripped_", e.g. "biomemakeover:x_wood". If no
							// BlockItem is registered under it, the default state of
							// Blocks.f_50016_ is placed instead.
							BlockState _bs = ForgeRegistries.ITEMS.getValue(new ResourceLocation(
									ForgeRegistries.ITEMS.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()).toString().replace("biomebarkover:", BiomebarkoverModVariables.MapVariables.get(world).mod).replace("_bark", "_wood")
											.toLowerCase(Locale.ENGLISH)))instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_();
						BlockState _bso = world.m_8055_(_bp);
						// carry the old block's state properties over to the new block
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							// Properties are matched by name, because the new block has its own
							// Property objects. Values the new block rejects throw and are skipped
							// by the empty catch.
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						// Flag 3 both notifies neighbours and sends the change to clients.
						world.m_7731_(_bp, _bs, 3);
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41764_((int) (count - BiomebarkoverModVariables.MapVariables.get(world).dropWood));
				}
			} else {
				{
					// The creative branch places the same block with no stack check and leaves the
					// stack untouched.
					final BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockState _bs = ForgeRegistries.ITEMS.getValue(new ResourceLocation(
								ForgeRegistries.ITEMS.getKey((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()).toString().replace("biomebarkover:", BiomebarkoverModVariables.MapVariables.get(world).mod).replace("_bark", "_wood")
										.toLowerCase(Locale.ENGLISH)))instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_();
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
