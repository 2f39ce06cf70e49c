/*
 * Defines the amulet stone block, whose state packs a 0–3 power value and an oc_api flag into
 * metadata, and whose redstone output equals that power. Each block owns an AmuletStoneTE, and
 * right-clicks pass the held item to it for fuelling or time speeding. On the server,
 * AmuletStonePos caps how many stones a world may hold, and breaking a stone removes its entry. On
 * the client, creating the tile entity arms a shared flag that lets the next display tick emit one
 * burst of portal particles.
 */
package zennerio.amulet_stone;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AmuletStoneBlock extends Block implements ITileEntityProvider
{
	/**
	 * Shared by every stone on the client: func_149915_a sets it and func_180655_c clears it after
	 * one burst.
	 */
	public static boolean effectTrigger = false;
	public static final PropertyInteger POWER = PropertyInteger.func_177719_a("power", 0, 3);
	public static final PropertyBool OCAPI = PropertyBool.func_177716_a("oc_api");
	public static AmuletStoneBlock blockInstance;
	public static ItemBlock itemInstance;
	
	public AmuletStoneBlock() {	
		
		super(Material.field_151591_t);
		
        this.func_149647_a(CreativeTabs.field_78028_d);
        this.setRegistryName("amulet_stone");
        this.func_149663_c("amulet_stone_trans_key");
        this.func_180632_j(this.func_176223_P().func_177226_a(POWER, 0).func_177226_a(OCAPI, false));
        this.func_149672_a(SoundType.field_185853_f);
	}
	
	/**
	 * Must run before either instance is used; the item takes the block's registry name so the two
	 * register as a pair.
	 */
	public static void createInstance() {
		blockInstance = new AmuletStoneBlock();
		itemInstance = new ItemBlock(blockInstance);
		itemInstance.setRegistryName(blockInstance.getRegistryName());
	}
	
	@Override
	public int func_176201_c(IBlockState state) {
        // Power takes the upper bits and the flag the lowest, so power 2 with oc_api true gives
        // 2*2+1 = 5, and metas span 0..7.
        int meta = 0;
	    meta += state.func_177229_b(POWER)*2;
      	meta += state.func_177229_b(OCAPI) ? 1 : 0;
        return meta;
	}

    public IBlockState func_176203_a(int meta)
    {
        // Inverse of func_176201_c: meta 5 gives oc_api (5&1)==1, which is true, and power 5/2 =
        // 2.
        return this.func_176223_P().func_177226_a(OCAPI, (meta & 1) == 1)
        		.func_177226_a(POWER, meta/2);
    }
	
	@Override
	protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {POWER, OCAPI});
    }
	
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}
	
	@Override
	public TileEntity func_149915_a(World worldIn, int flag) {
		// Only a client-side creation arms the particle burst.
		if (worldIn.field_72995_K)
			effectTrigger = true;
		return new AmuletStoneTE();
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		if (worldIn.field_72995_K)
			return true;
		// Server check only; the tracker's list for this world must already exist.
		if (AmuletStonePos.getInstance().size(worldIn) >= AmuletStoneConfig.stones_per_world)
			return false;
		return true;
	}
	
	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Ignores meta and placer, so every placed stone starts unpowered with oc_api false.
		return this.func_176223_P();
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_180663_b(worldIn, pos, state);
	    // The tracker is kept only on the server, and the position goes in packed long form.
	    if (!worldIn.field_72995_K) {
	    	AmuletStonePos.getInstance().remove(worldIn, pos.func_177986_g());
	    }
    }
	
	@Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // A stone at power 0 drops Items.field_151103_aS; a charged one drops the same item that
        // fuel accepts.
        return state.func_177229_b(POWER) == 0 ? Items.field_151103_aS : Items.field_151137_ax;
    }
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		AmuletStoneTE te = (AmuletStoneTE) worldIn.func_175625_s(pos);
		ItemStack stack = playerIn.func_184614_ca();
		// Holding Items.field_151061_bv with spuw_time on consumes one item to speed world time;
		// any other item goes to fuel, whose result says whether the click was used.
		if (stack.func_77973_b() == Items.field_151061_bv && AmuletStoneConfig.spuw_time) {
			te.speed_world_time();
			stack.func_190920_e(stack.func_190916_E()-1);
			return true;
		}
		else
			return te.fuel(stack);
    }
	
	@Override
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
		// Output strength is the 0..3 power property, not the raw redstone count.
		return blockState.func_177229_b(POWER);
    }
	
    public boolean func_149744_f(IBlockState state)
    {
        return true;
    }

    public boolean func_149662_c(IBlockState state)
    {
    	return false;
    }

    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
    }
	
	@Override
	public int func_149738_a(World worldIn)
    {
        return 50;
    }
	
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// Without the flag no particles appear, so a stone emits them only after its tile entity
		// was created on this client.
		if (!effectTrigger)
			return;
		Random random = worldIn.field_73012_v;
        double offset = 0.0625D;

        // There is one attempt per face, in the order +y, +z, −z, +x, −x, and each point is pushed
        // 0.0625 past its face when the neighbour there is not opaque.
        for (int i = 0; i < 5; ++i)
        {
            double x = pos.func_177958_n() + random.nextFloat();
            double y = pos.func_177956_o() + random.nextFloat();
            double z = pos.func_177952_p() + random.nextFloat();

            if (i == 0 && !worldIn.func_180495_p(pos.func_177984_a()).func_185914_p())
            {
                y = pos.func_177956_o() + offset + 1.0D;
            }

            if (i == 1 && !worldIn.func_180495_p(pos.func_177968_d()).func_185914_p())
            {
                z = pos.func_177952_p() + offset + 1.0D;
            }

            if (i == 2 && !worldIn.func_180495_p(pos.func_177978_c()).func_185914_p())
            {
                z = pos.func_177952_p() - offset;
            }

            if (i == 3 && !worldIn.func_180495_p(pos.func_177974_f()).func_185914_p())
            {
                x = pos.func_177958_n() + offset + 1.0D;
            }

            if (i == 4 && !worldIn.func_180495_p(pos.func_177976_e()).func_185914_p())
            {
                x = pos.func_177958_n() - offset;
            }

            // A point left inside the block fails this test, so particles appear only where a face
            // push moved the point out; for example, i 0 gives y = block y + 1.0625.
            if (x < pos.func_177958_n() || x > pos.func_177958_n() + 1 || y < 0.0D || y > pos.func_177956_o() + 1 || z < pos.func_177952_p() || z > pos.func_177952_p() + 1)
            {
                worldIn.func_175688_a(EnumParticleTypes.PORTAL, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }
        effectTrigger = false;
    }
}
