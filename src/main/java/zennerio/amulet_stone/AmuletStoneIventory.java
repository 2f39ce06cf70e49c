/*
 * Tile entity base that stores fuel as a redstone count from 0 to MAX_REDSTONE, plus a level
 * counter of uses left on the current unit. fuel adds items and costPower spends one use per call.
 * Both copy the count into the block's POWER through POWER_INDICATE and mark the entity dirty.
 * Slot 0 accepts fuel from above through func_70299_a, while every read or extraction returns an
 * empty stack. The state is saved under enable, redstone and level, and sent to clients through
 * the update tag and packet.
 */
package zennerio.amulet_stone;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AmuletStoneIventory extends TileEntity implements ISidedInventory                                                                                                                             
{
	public static final int MAX_REDSTONE = 8;
	/**
	 * Maps redstone 0..8 to power 0..3; for example, redstone 5 gives POWER_INDICATE[5] = 2.
	 */
	private static final int[] POWER_INDICATE = {0, 1, 1, 1, 2, 2, 2, 3, 3};
	protected boolean isEnable = true;
	protected int redstone = MAX_REDSTONE;
	/**
	 * Uses left on the current redstone unit, taken from the config when the entity is built.
	 */
	protected int level = AmuletStoneConfig.mobs_per_redstone;

	protected IBlockState setPowerState(int power) {
		if (power < 0 || power > MAX_REDSTONE)
			return null;
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		field_145850_b.func_175656_a(field_174879_c, state.func_177226_a(AmuletStoneBlock.POWER, POWER_INDICATE[power]));
		
		return state;
	}
	
    public boolean isTEEnable() {
    	return isEnable;
    }
    
    public int getTERedstone() {
    	return redstone;
    }
    
    public int getTEPowerLevel() {
    	// Total uses left: with 2 mobs per redstone, redstone 3 and level 2 give (3-1)*2+2 = 6.
    	return ((redstone-1)*AmuletStoneConfig.mobs_per_redstone) + level;
    }
    
    public boolean fuel(ItemStack stack) {
    	if (stack.func_77973_b() != Items.field_151137_ax)
    		return false;
    	// A full store takes nothing, so the stack stays untouched and false is returned.
    	if (redstone == MAX_REDSTONE)
    		return false;
    	int inNum = stack.func_190916_E();
    	int total = redstone + inNum;
		// add or assign then sub
    	int cost; //affected redstone in stack
		// Only the missing amount is taken: redstone 6 plus a stack of 5 gives total 11, cost 2,
		// redstone 8, and 3 left in the stack.
		if (total > MAX_REDSTONE) {
			cost = MAX_REDSTONE - redstone;
			redstone = MAX_REDSTONE;
		}
		else {
			redstone = total;
			cost = inNum;
		}
		// Refuelling an empty stone restarts its level count, so the new unit has its full uses.
		if (level == 0)
			level = AmuletStoneConfig.mobs_per_redstone;
		this.func_70296_d();
		setPowerState(redstone);
		stack.func_190920_e(inNum - cost);
		return true;
    }
    
	public int costPower() {
		// A fully drained stone stays at 0 and reports 0 without changing anything.
		if (redstone == 0 && level == 0)
			return 0;
		
		// Each call spends one use; when level reaches 0 a unit is consumed and level refills, so
		// redstone 1, level 1 becomes redstone 0, level 2, which reports 0.
		level--;
		if (level == 0 && redstone != 0) { //keep at 0 when running out of fuel
			redstone--;
			level = AmuletStoneConfig.mobs_per_redstone;
		}
		this.func_70296_d();
		setPowerState(redstone);
		return getTEPowerLevel();
	}
    
    @Override
    public int[] func_180463_a(EnumFacing side) {
        // Only the top face exposes a slot, so inserters can feed the stone from above and from no
        // other side.
        if (side == EnumFacing.UP)
            return new int[]{0};
        else
            return new int[0];
    }

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
		if (direction != EnumFacing.UP)
			return false;
		return true;
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
		return false;
	}

	@Override
	public int func_70302_i_() {
		return 2;
	}

	@Override
	public boolean func_191420_l() {
		return redstone == 0;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return ItemStack.field_190927_a; // fuel only through func_70299_a: a copy here would be topped up and lost
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		// Slot 0 changes only if fuel accepts the stack, while any other index still marks dirty
		// and resyncs; the block update with flag 3 pushes the new data to clients.
		if (index != 0 || fuel(stack)) {
			this.func_70296_d();
			IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
			this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
		}
	}

	@Override
	public int func_70297_j_() {
		return MAX_REDSTONE;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return false;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		if (stack.func_77973_b() != Items.field_151137_ax)
			return false;
		return true;
	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {
	}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
	}

	@Override
	public String func_70005_c_() {
		return null;
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Packs the full NBT from func_189515_b so the client copy can read it in onDataPacket.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
    	NBTTagCompound tagCom = super.func_189517_E_();
    	this.func_189515_b(tagCom);
        return tagCom;
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        this.func_145839_a(tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        this.func_145839_a(packet.func_148857_g());
    }
    
    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Keeps the entity while only the state changes, so setPowerState updating POWER does not
        // replace it and lose its fuel.
        return oldState.func_177230_c() != newState.func_177230_c();
    }
    
    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Keys must match those written in func_189515_b; a missing key reads as false or 0.
        isEnable = compound.func_74767_n("enable");
        redstone = compound.func_74762_e("redstone");
        level = compound.func_74762_e("level");
    }
    
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74757_a("enable", isEnable);
        compound.func_74768_a("redstone", redstone);
        compound.func_74768_a("level", level);
        return compound;
    }
}
