/*
 * Keeps the fuel of one amulet stone and keeps its block's POWER property in step with it.
 * Redstone comes in through fuel or the top-side slot and fills redstone and level. Each costPower
 * call from EventHolder spends one level, and getTEPowerLevel combines the two counts into one
 * total. On the server, onLoad registers the position with AmuletStonePos, and update runs
 * checkStatus every 21 ticks to switch POWER on or off. On the client, update animates light and
 * angle, and state reaches the client through the update tag.
 */
package zennerio.amulet_stone;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AmuletStoneTE extends TileEntity implements ITickable, ISidedInventory
{
	public static final int MAX_REDSTONE = 8;
	/**
	 * Maps a redstone count of 0..8 to the 0..3 shown in the block's POWER property, so 5 redstone
	 * gives 2; its MAX_REDSTONE + 1 entries are why setPowerState rejects counts above
	 * MAX_REDSTONE.
	 */
	private static final int[] POWER_INDICATE = { 0, 1, 1, 1, 2, 2, 2, 3, 3, };

	private boolean isEnable;
	/**
	 * redstone holds whole units, 0..MAX_REDSTONE; level holds the mobs left on the current unit
	 * and restarts at AmuletStoneConfig.mobs_per_redstone when a unit is used up.
	 */
	private int redstone;
	private int level;

	/**
	 * update runs a status check once tick exceeds this, then resets tick, so checks come every 21
	 * ticks.
	 */
	private final int MAX_TICK = 20;
	private int tick;

	public int light = 0;
	public int angle = 0;
	
	/**
	 * A new stone starts enabled and fully loaded; func_145839_a overwrites these values for a
	 * stone read from a save.
	 */
	public AmuletStoneTE()
	{
		super();
		this.isEnable = true;
		this.redstone = MAX_REDSTONE;
		this.level = AmuletStoneConfig.mobs_per_redstone;
		this.tick = 0;
	}

	@Override
	public void onLoad()
	{
		// Settles the lit state from the stored POWER value right away, rather than waiting for
		// the first 21-tick check.
		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		boolean power = state.func_177229_b(AmuletStoneBlock.POWER) > 0;
		this.checkStatus(power, state);
		
		if (!this.field_145850_b.field_72995_K)
		{
			// Only the server registers the stone, and it stores an immutable copy of the
			// position, which EventHolder and EntityAIAvoidAmuletStone look up through checkRange.
			AmuletStonePos.getInstance().add(this.field_145850_b, this.field_174879_c.func_177986_g());
		}
	}


	/**
	 * Writes POWER_INDICATE[power] into the block and returns the state read before that write, or
	 * null for a count outside 0..MAX_REDSTONE.
	 */
	private IBlockState setPowerState(int power)
	{
		if (power <0 || power >MAX_REDSTONE)
		{
			return null;
		}
		
		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		this.field_145850_b.func_175656_a(this.field_174879_c,
				state.func_177226_a(AmuletStoneBlock.POWER, POWER_INDICATE[power]));
		return state;
	}
	
	/**
	 * Counts the mobs the stone can still repel as (redstone - 1) full units plus the current
	 * level; with mobs_per_redstone 4, redstone 8 and level 4 give 7 * 4 + 4 = 32.
	 */
	public int getTEPowerLevel() {
		return (redstone-1) * AmuletStoneConfig.mobs_per_redstone + level;
	}

	/**
	 * Takes redstone from the stack up to MAX_REDSTONE and shrinks the stack by the amount used.
	 * Any other item, or a full stone, returns false with nothing changed. With redstone 5 and a
	 * stack of 10, the total of 15 passes the cap, so cost is 3, redstone becomes 8 and 7 items
	 * stay in the stack.
	 */
	public boolean fuel(ItemStack stack) {
		
		if (stack.func_77973_b() != Items.field_151137_ax) {
			return false;
		}
		if (redstone == AmuletStoneTE.MAX_REDSTONE) {
			return false;
		}
		
		int inNum = stack.func_190916_E();
		int total = redstone + inNum;
		int cost;
		if (total > AmuletStoneTE.MAX_REDSTONE) {
			cost = AmuletStoneTE.MAX_REDSTONE - redstone;
			redstone = AmuletStoneTE.MAX_REDSTONE;
		} else {
			cost = inNum;
			redstone = total;
		}
		
		// Without this, a stone drained to level 0 would keep an empty current unit, and the new
		// redstone would not count in full.
		if (level == 0) {
			level = AmuletStoneConfig.mobs_per_redstone;
		}
		
		this.func_70296_d();
		
		this.setPowerState(redstone);

		stack.func_190920_e(inNum - cost);
		return true;
		
	}
	
	
	/**
	 * Spends one mob's worth of fuel and returns the new total; with no redstone and no level it
	 * returns 0 and changes nothing. When level reaches 0 while units remain, one unit is used and
	 * level restarts, so with mobs_per_redstone 4, redstone 2 and level 1 become redstone 1 and
	 * level 4.
	 */
	public int costPower() {

		if ((redstone == 0) && (level == 0)) {
			return 0;
		}
		level--;

		if (level <= 0) {
			if (redstone != 0) {
				redstone--;
				level = AmuletStoneConfig.mobs_per_redstone;
			}
			if (redstone < 0) {
				redstone = 0 ;
				level = 0 ;
			}
		}


		this.func_70296_d();
		
		this.setPowerState(redstone);
			
		return getTEPowerLevel();
	}


	// Implemented ISidedInventory
	@Override
	public int[] func_180463_a(EnumFacing side) {
		// Only the top face exposes slot 0, so fuel can be inserted from above and no other side
		// sees a slot.
		if (side == EnumFacing.UP) {
			return new int[] { 0 }; 
		} else {
			return new int[] { };
		}
		
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) {
		// Accepts any item from the top; fuel, reached through func_70299_a, is what turns away
		// anything that is not redstone.
		if(direction != EnumFacing.UP) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) {
		// Nothing can be pulled out, since fuel exists only as the redstone and level counters and
		// never as a stored stack.
		return false;
	}

	// Implemented IInventory
	@Override
	public int func_70302_i_() {
		return 2;
	}

	@Override
	public boolean func_191420_l() {
		// Reports empty once no whole unit is left, even though level may still hold a few mobs.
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
		// For slot 0, the save mark and block notification happen only when fuel took redstone;
		// any other index goes straight to them. The notification sends the new counts to clients
		// through func_189518_D_.
		if (index != 0 ||fuel(stack)){
		this.func_70296_d();

		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		field_145850_b.func_184138_a(field_174879_c, state, state, 3);	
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
		// Redstone is the only item valid in any slot.
		if(stack.func_77973_b() != Items.field_151137_ax) {
			return false;
		}
		else {
			return true;
		}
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

	// Render
	@Nullable
	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		// Carries the whole update tag, so a notified client receives enable, redstone and level.
		return new SPacketUpdateTileEntity(this.func_174877_v(), 0, this.func_189517_E_());
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		NBTTagCompound tagCom = super.func_189517_E_();
		func_189515_b(tagCom);
		return tagCom;
	}

	@Override
	public void handleUpdateTag(NBTTagCompound tag) {
		// Client side of the sync, which applies the tag through the same read path used for
		// saves.
		func_145839_a(tag);
	}

	@Override
	public void onDataPacket(NetworkManager netManager, SPacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}
	
	@Override
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
		// Keeps this tile entity and its fuel when only block properties change, as happens with
		// POWER in setPowerState; only a different block replaces it.
		return oldState.func_177230_c() != newState.func_177230_c();
	}

	// TileEntity
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// Missing keys read as false and 0, so a tag without them loads a disabled, empty stone.
		this.isEnable = compound.func_74767_n("enable");
		this.redstone = compound.func_74762_e("redstone");
		this.level = compound.func_74762_e("level");
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74757_a("enable", this.isEnable);
		compound.func_74768_a("redstone", this.redstone);
		compound.func_74768_a("level", this.level);
		return compound;
	}


	// Additional method
	private boolean checkStatus(boolean power, IBlockState state)
	{
		// Switching happens on the server only; a client just returns the lit state it was given.
		if (this.field_145850_b.field_72995_K)
		{
			return power;
		}

		// Reads the redstone power that the block below sends upward; a signal above MAX_REDSTONE,
		// that is 9 to 15, keeps the stone off.
		int neighborPower = this.field_145850_b.func_175651_c(this.field_174879_c.func_177977_b(), EnumFacing.UP);

		if (!power)
		{
			if (this.isEnable && (this.redstone > 0) && (neighborPower <= AmuletStoneTE.MAX_REDSTONE))
			{
				IBlockState newState = this.setPowerState(this.redstone);
				this.field_145850_b.func_184138_a(this.field_174879_c, state, newState, 3);
				power = true;
				// No sound plays while the time lapse runs.
				if (!this.time_lapse_50) {
					this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187715_dR, SoundCategory.BLOCKS, 0.5F, field_145850_b.field_73012_v.nextFloat() * 0.25F + 0.6F);
				}
			}
		}
		else
		{
			if (!this.isEnable || this.redstone == 0 || neighborPower > AmuletStoneTE.MAX_REDSTONE)
			{
				IBlockState newState = this.setPowerState(0);
				this.field_145850_b.func_184138_a(this.field_174879_c, state, newState, 3);
				power = false;
				if (!this.time_lapse_50) {
					this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187712_dQ, SoundCategory.BLOCKS, 0.5F, this.field_145850_b.field_73012_v.nextFloat() * 0.15F + 0.6F);
				}
			}
		}
		return power;
	}

	private boolean time_lapse_50 = false;
	private boolean stop_at_night = true;
	/**
	 * Starts the fast-forward. It records whether it is daytime now, writes 12000 into the world
	 * info through func_176142_i, and sets the flag that pauses status checks and drives the time
	 * jump in update.
	 */
	public void speed_world_time() {
		stop_at_night = this.field_145850_b.func_72935_r();
		this.field_145850_b.func_72912_H().func_176142_i(12000);
		time_lapse_50 = true;
	}
	
	public boolean is_time_speed() {
		return time_lapse_50;
	}
	
	// Tick update
	@Override
	public void func_73660_a()
	{

		this.tick++;

		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		boolean power = state.func_177229_b(AmuletStoneBlock.POWER) > 0;


		if (!this.field_145850_b.field_72995_K)
		{
			// Skipped during the time lapse, so POWER stays as it was until the lapse ends.
			if (this.tick > MAX_TICK && !this.time_lapse_50)
			{
				// With work_at_night_only set, daytime forces the stone off instead of running
				// checkStatus.
				if (AmuletStoneConfig.work_at_night_only)
				{
					if (this.field_145850_b.func_72935_r())
					{
						if (power)
						{
							IBlockState newState = this.setPowerState(0);
							this.field_145850_b.func_184138_a(this.field_174879_c, state, newState, 3);
						}
					}
					else
					{
						this.checkStatus(power, state);
					}
				}
				else
				{
					this.checkStatus(power, state);
				}
				this.tick = 0;
			}
			if (this.time_lapse_50) {
				// Adds 50 world ticks each game tick. Once day or night has flipped relative to
				// when the lapse started, an effect plays and the block is set to air.
				long tm = this.field_145850_b.func_72820_D();
				this.field_145850_b.func_72877_b(tm + 50);
				if ((stop_at_night && !this.field_145850_b.func_72935_r()) || 
						(!stop_at_night && this.field_145850_b.func_72935_r())) 
				{
					//終了
					this.field_145850_b.func_175718_b(2001, this.field_174879_c, Block.func_149682_b(Blocks.field_150359_w));
					this.field_145850_b.func_175698_g(field_174879_c);
				}
			}
		}
		// Client only: light climbs by 1 per tick, or by 2 once above 50, three times faster
		// during the lapse, and jumps from above 150 to -150. angle turns 4 degrees per tick, or
		// 12 during the lapse, and wraps past 360.
		if (this.field_145850_b.field_72995_K) {
			if (power || this.time_lapse_50) {
				light += ((light > 50)? 2:1) * (this.time_lapse_50? 3:1);
				if (light > 150) {
					light = -150;
				}
				angle += (this.time_lapse_50? 12:4);
				if (angle > 360) {
					angle -= 360;
				}
			}
		}
	}

	
}
