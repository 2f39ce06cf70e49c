// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	/**
	 * Minecraft reads this from the selected inventory slot instead.
	 */
	public ItemStack heldItem = ItemStack.field_190927_a;

	public EntityPlayer(World worldIn) {
		super(worldIn);
	}

	public ItemStack func_184614_ca() {
		return heldItem;
	}
}
