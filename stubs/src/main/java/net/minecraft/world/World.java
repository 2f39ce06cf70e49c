// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/** Blocks and tile entities by position, entities and time; no sound or particle engine: those are printed. */
public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final WorldInfo worldInfo = new WorldInfo();
	private long worldTime;

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	public IBlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.func_176223_P());
	}

	/**
	 * This stub returns true and notifies no neighbours even when the state is unchanged, while
	 * the game returns false for an unchanged state and, under flag 3, notifies the neighbouring
	 * blocks.
	 */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		IBlockState old = func_180495_p(pos);
		Block block = state.func_177230_c();
		blocks.put(pos, state);
		if (old.func_177230_c() != block)
			old.func_177230_c().func_180663_b(this, pos, old);
		TileEntity te = tileEntities.get(pos);
		if (te != null && te.shouldRefresh(this, pos, old, state))
			tileEntities.remove(pos);
		if (!tileEntities.containsKey(pos) && block.hasTileEntity(state)) {
			te = ((ITileEntityProvider) block).func_149915_a(this, block.func_176201_c(state));
			te.field_145850_b = this;
			te.field_174879_c = pos;
			tileEntities.put(pos, te);
			te.onLoad();
		}
		func_184138_a(pos, old, state, 3);
		return true;
	}

	public boolean func_175698_g(BlockPos pos) {
		return func_175656_a(pos, Blocks.AIR.func_176223_P());
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	/** Tells the world's listeners that a block changed: this world has none, the host's server world does. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
	}

	/**
	 * Weak power is always asked for here, while the game gives the position's strong power for
	 * blocks that are normal cubes.
	 */
	public int func_175651_c(BlockPos pos, EnumFacing facing) {
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().func_180656_a(state, this, pos, facing);
	}

	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		print("sound " + sound + " at " + pos);
	}

	public void func_175688_a(EnumParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
		print(String.format("particle %s at %.2f %.2f %.2f", particle, x, y, z));
	}

	public void func_175718_b(int type, BlockPos pos, int data) {
		print("event " + type + " at " + pos + " data " + data);
	}

	private void print(String line) {
		System.out.println((field_72995_K ? "client: " : "server: ") + line);
	}

	public long func_72820_D() {
		return worldTime;
	}

	public void func_72877_b(long time) {
		worldTime = time;
	}

	/** Day: the first 12000 ticks of each 24000-tick day. */
	public boolean func_72935_r() {
		return worldTime % 24000 < 12000;
	}

	public WorldInfo func_72912_H() {
		return worldInfo;
	}

	public void spawnEntity(Entity entity) {
		// A cancelled event is ignored here and the entity is still added, while in the game a
		// cancelled join keeps the entity out of the world.
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
		entities.add(entity);
	}

	/** One tick: time, then tile entities (over a copy: one may remove itself), entities, and on the client the blocks' display ticks. */
	public void tick() {
		worldTime++;
		// Tile entities tick before entities here, which is the reverse of the game's order.
		for (TileEntity te : new ArrayList<>(tileEntities.values()))
			if (te instanceof ITickable)
				((ITickable) te).func_73660_a();
		for (Entity entity : new ArrayList<>(entities))
			entity.onUpdate();
		if (field_72995_K)
			for (Map.Entry<BlockPos, IBlockState> block : new ArrayList<>(blocks.entrySet()))
				block.getValue().func_177230_c().func_180655_c(block.getValue(), this, block.getKey(), field_73012_v);
	}
}
