// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
	public final EntityAITasks field_70715_bh = new EntityAITasks();
	private final PathNavigate navigator = new PathNavigate(this);

	public EntityLiving(World worldIn) {
		super(worldIn);
	}

	public PathNavigate func_70661_as() {
		return navigator;
	}

	/**
	 * Runs only AI tasks and navigation, far less than Minecraft's tick.
	 */
	@Override
	public void onUpdate() {
		field_70715_bh.onUpdateTasks();
		navigator.onUpdateNavigation();
	}
}
