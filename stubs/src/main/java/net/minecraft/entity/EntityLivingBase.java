// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	/** Who last hit this entity. */
	public EntityLivingBase attackingEntity;

	public EntityLivingBase(World worldIn) {
		super(worldIn);
	}

	public EntityLivingBase func_94060_bK() {
		return attackingEntity;
	}
}
