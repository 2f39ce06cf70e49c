// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class RandomPositionGenerator {
	/** A point on the creature's level, 1 to xz blocks from it, straight away from the given position. */
	public static Vec3d func_75461_b(EntityCreature creature, int xz, int y, Vec3d awayFrom) {
		Random rand = creature.func_130014_f_().field_73012_v;
		double dx = creature.posX - awayFrom.field_72450_a, dz = creature.posZ - awayFrom.field_72449_c;
		double length = Math.sqrt(dx * dx + dz * dz);
		if (length == 0) {
			double angle = rand.nextDouble() * 2 * Math.PI;
			dx = Math.cos(angle);
			dz = Math.sin(angle);
			length = 1;
		}
		double reach = 1 + rand.nextInt(xz);
		return new Vec3d(creature.posX + dx / length * reach, creature.posY, creature.posZ + dz / length * reach);
	}
}
