// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
	/** Set by the world that holds the tile entity. */
	public World field_145850_b;
	public BlockPos field_174879_c;

	public void onLoad() {
	}

	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	/** The stand-in saves nothing to disk, so there is nothing to mark. */
	public void func_70296_d() {
	}

	public void func_145839_a(NBTTagCompound compound) {
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		return compound;
	}

	public NBTTagCompound func_189517_E_() {
		return func_189515_b(new NBTTagCompound());
	}

	/** null: nothing to send to the client. */
	public SPacketUpdateTileEntity func_189518_D_() {
		return null;
	}

	public void handleUpdateTag(NBTTagCompound tag) {
		func_145839_a(tag);
	}

	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
	}

	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
		return true;
	}
}
