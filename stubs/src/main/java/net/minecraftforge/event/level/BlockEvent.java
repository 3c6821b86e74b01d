// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent {
	public static class BreakEvent extends Event {
		private final LevelAccessor level;
		private final BlockPos pos;

		public BreakEvent(LevelAccessor level, BlockPos pos) {
			this.level = level;
			this.pos = pos;
		}

		public LevelAccessor getLevel() {
			return level;
		}

		public BlockPos getPos() {
			return pos;
		}
	}
}
