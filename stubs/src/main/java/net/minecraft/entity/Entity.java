// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
	private final World world;
	public double posX, posY, posZ;

	public Entity(World worldIn) {
		world = worldIn;
	}

	public World func_130014_f_() {
		return world;
	}

	public BlockPos func_180425_c() {
		return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
	}

	public double func_174818_b(BlockPos pos) {
		return pos.func_177954_c(posX, posY, posZ);
	}

	/**
	 * Empty here; in Minecraft it runs the entity's whole tick.
	 */
	public void onUpdate() {
	}
}
