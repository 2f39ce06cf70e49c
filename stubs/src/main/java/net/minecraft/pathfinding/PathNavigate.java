// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;

public class PathNavigate {
	private final EntityLiving entity;
	private Path path;
	private double speed;

	public PathNavigate(EntityLiving entity) {
		this.entity = entity;
	}

	/**
	 * This stub always gives a straight path to the point and never null, while the game runs its
	 * pathfinder and may give null.
	 */
	public Path func_75488_a(double x, double y, double z) {
		return new Path(x, y, z);
	}

	public boolean func_75484_a(Path path, double speed) {
		this.path = path;
		this.speed = speed;
		return path != null;
	}

	public void func_75489_a(double speed) {
		this.speed = speed;
	}

	public boolean func_75500_f() {
		return path == null;
	}

	/** Moves the entity speed blocks toward the end of its path; there the path is done. */
	public void onUpdateNavigation() {
		if (path == null)
			return;
		double dx = path.x - entity.posX, dy = path.y - entity.posY, dz = path.z - entity.posZ;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = Math.min(1, speed / distance);
		entity.posX += dx * step;
		entity.posY += dy * step;
		entity.posZ += dz * step;
		if (step == 1)
			path = null;
	}

	@Override
	public String toString() {
		return path == null ? "no path" : String.format("path to %.1f %.1f %.1f at speed %.1f", path.x, path.y, path.z, speed);
	}
}
