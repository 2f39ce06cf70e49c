// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
	/** The client world it draws: the host sets it. */
	public World world;

	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
	}

	public boolean func_188185_a(T te) {
		return false;
	}

	protected World func_178459_a() {
		return world;
	}

	/** No GL here: nothing to bind. */
	protected void func_147499_a(ResourceLocation location) {
	}
}
