// Stand-in for the Hwyla API (stubs/): not Hwyla.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWailaCommonAccessor {
	Block getBlock();

	World getWorld();

	BlockPos getPosition();
}
