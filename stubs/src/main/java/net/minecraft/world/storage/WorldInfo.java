// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.world.storage;

public class WorldInfo {
	public int cleanWeatherTime;

	public void func_176142_i(int ticks) {
		cleanWeatherTime = ticks;
	}
}
