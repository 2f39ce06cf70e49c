// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.pathfinding;

/** The stand-in's world has no obstacles: a path is the straight line to its end. */
public class Path {
	public final double x, y, z;

	public Path(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
