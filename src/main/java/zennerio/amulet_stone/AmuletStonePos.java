/*
 * Process-wide singleton that tracks stone positions per world as packed longs, keyed by the
 * world's toString. load creates an empty list for a world and unload drops it. add, remove and
 * size read that list without a null check, so load must come first. checkRange scans the list for
 * a powered stone near a given position.
 */
package zennerio.amulet_stone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AmuletStonePos
{
	/**
	 * Computed once when the singleton is built; range 24 gives 576.
	 */
	private final int rangeSq = AmuletStoneConfig.range * AmuletStoneConfig.range;
	private static AmuletStonePos stonesPos = null;
	public static AmuletStonePos getInstance() {
		if (stonesPos == null) {
			stonesPos = new AmuletStonePos();
		}
		return stonesPos;
	}
	private AmuletStonePos() {}
	
	private HashMap<String, List<Long>> stonesMap = new HashMap<String, List<Long>>();
	
	public AmuletStoneTE checkRange(World world, BlockPos pos) {
    	List<Long> stones = getInstance().getStones(world);                                           
        for (Long posLong : stones) {
        	BlockPos stonePos = BlockPos.func_177969_a(posLong);
            IBlockState state = world.func_180495_p(stonePos);
            // The comparison on squared distance is strict, so with range 24 a stone exactly 24
            // blocks away is out of reach; the first match in list order wins.
            if (state.func_177229_b(AmuletStoneBlock.POWER) > 0
            		&& stonePos.func_177954_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) < rangeSq)
            {
            	return (AmuletStoneTE) world.func_175625_s(stonePos);
            }
        }
    	return null;
    }
	
	public List<Long> getStones(World worldIn) {
		String world = worldIn.toString();
		return stonesMap.get(world);
	}
	
	public void load(World worldIn) {
		String world = worldIn.toString();
    	List<Long> stones = new ArrayList<Long>();
    	stonesMap.put(world, stones);
	}
	
	public void unload(World worldIn) {
		String world = worldIn.toString();
    	stonesMap.remove(world);
	}
	
	public int add(World worldIn, Long pos) {
		String world = worldIn.toString();
		List<Long> stones = stonesMap.get(world);
		// Duplicates are skipped, and the returned count is the list size after the call.
		if (!stones.contains(pos))
			stones.add(pos);
		return stones.size();
	}
	
	public int remove(World worldIn, Long pos) {
		String world = worldIn.toString();
		List<Long> stones = stonesMap.get(world);
		if (stones.contains(pos))
			stones.remove(pos);
		return stones.size();
	}
	
	public int size(World worldIn) {
		String world = worldIn.toString();
		return stonesMap.get(world).size();
	}
}
