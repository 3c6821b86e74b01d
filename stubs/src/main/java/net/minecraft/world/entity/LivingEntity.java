// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public ItemStack mainHand = ItemStack.f_41583_;
	public InteractionHand swingingArm;

	protected LivingEntity(Level level) {
		super(level);
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	/**
	 * Records the hand only; Minecraft also starts the swing animation.
	 */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		swingingArm = hand;
	}
}
