// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.client.renderer;

/** No GL here: the renderer is not rebuilt. */
public class OpenGlHelper {
	/**
	 * Fixed at 1 here; Minecraft sets a GL texture-unit id.
	 */
	public static int field_77476_b = 1;

	public static void func_77475_a(int target, float x, float y) {
	}
}
