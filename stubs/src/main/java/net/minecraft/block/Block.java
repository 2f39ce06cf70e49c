// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	/** Every block made, its index being its id. */
	private static final List<Block> BLOCKS = new ArrayList<>();

	protected final Material material;
	private final BlockStateContainer blockState;
	private IBlockState defaultState;
	private CreativeTabs creativeTab;
	private String unlocalizedName;
	private SoundType soundType;

	public Block(Material material) {
		BLOCKS.add(this);
		this.material = material;
		blockState = func_180661_e();
		defaultState = blockState.getBaseState();
	}

	/**
	 * The id here is the block's place in creation order, counting every block ever constructed,
	 * while the game reads the id from its block registry.
	 */
	public static int func_149682_b(Block block) {
		return BLOCKS.indexOf(block);
	}

	public Block func_149647_a(CreativeTabs tab) {
		creativeTab = tab;
		return this;
	}

	public Block func_149663_c(String name) {
		unlocalizedName = name;
		return this;
	}

	public String getUnlocalizedName() {
		return "tile." + unlocalizedName;
	}

	public Block func_149672_a(SoundType sound) {
		soundType = sound;
		return this;
	}

	protected final void func_180632_j(IBlockState state) {
		defaultState = state;
	}

	public final IBlockState func_176223_P() {
		return defaultState;
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this);
	}

	/**
	 * This stub always gives 0, while the game's Block throws IllegalArgumentException for a state
	 * that has properties.
	 */
	public int func_176201_c(IBlockState state) {
		return 0;
	}

	public IBlockState func_176203_a(int meta) {
		return func_176223_P();
	}

	public boolean hasTileEntity(IBlockState state) {
		return this instanceof ITileEntityProvider;
	}

	/**
	 * This stub always allows placement, while the game allows it only where the existing block is
	 * replaceable.
	 */
	public boolean func_176196_c(World worldIn, BlockPos pos) {
		return true;
	}

	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return func_176203_a(meta);
	}

	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
	}

	/** null: the block drops nothing. */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return null;
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
		return 0;
	}

	public boolean func_149744_f(IBlockState state) {
		return false;
	}

	public boolean func_149662_c(IBlockState state) {
		return true;
	}

	public boolean func_149686_d(IBlockState state) {
		return true;
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.SOLID;
	}

	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	public int func_149738_a(World worldIn) {
		return 10;
	}

	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
	}
}
