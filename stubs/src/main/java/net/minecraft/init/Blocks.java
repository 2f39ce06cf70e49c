// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Blocks {
	public static final Block AIR = new Block(new Material("air")) {
		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}
	}.setRegistryName("minecraft:air");
	public static final Block field_150359_w = new Block(new Material("glass")).setRegistryName("minecraft:glass");
}
