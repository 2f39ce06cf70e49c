// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151137_ax = new Item().setRegistryName("minecraft:redstone");
	public static final Item field_151103_aS = new Item().setRegistryName("minecraft:bone");
	public static final Item field_151061_bv = new Item().setRegistryName("minecraft:ender_eye");
}
