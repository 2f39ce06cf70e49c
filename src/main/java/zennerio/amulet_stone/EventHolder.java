/*
 * Handles gameplay events. On the server, each EntityMob that joins a world gets an
 * EntityAIAvoidAmuletStone task. If a stone is in range at that moment, the mob's other tasks are
 * switched off and the stone spends one level through costPower. World load and unload events are
 * passed to AmuletStonePos.
 */
package zennerio.amulet_stone;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventHolder
{
	private AmuletStonePos stonesPos = AmuletStonePos.getInstance();

	private void preventMobs(EntityEvent event)
	{
		EntityMob mob = (EntityMob) event.getEntity();
		World world = mob.func_130014_f_();

		EntityAIAvoidAmuletStone stoneAI = new EntityAIAvoidAmuletStone(mob);

		AmuletStoneTE te = AmuletStonePos.getInstance().checkRange(world, mob.func_180425_c());

		if (te != null)
		{
			stoneAI.triggerOtherTask(true);

			AmuletStoneBlock.effectTrigger = true;
			// The state is read before and after costPower because costPower can change POWER;
			// both go to the block update so clients see the new fuel.
			IBlockState state = world.func_180495_p(te.func_174877_v());
			te.costPower();
			IBlockState newState = world.func_180495_p(te.func_174877_v());
            world.func_184133_a(null, te.func_174877_v(), SoundEvents.field_187594_A, SoundCategory.MASTER, 0.5F, world.field_73012_v.nextFloat() * 0.25F + 0.6F);

            world.func_184138_a(te.func_174877_v(), state, newState, 3);
		}

		// The task is added at priority 9 whether or not a stone was found, so the mob can react
		// to stones it meets later.
		mob.field_70715_bh.func_75776_a(9, stoneAI);
	}

	@SubscribeEvent
	public void onEntityJoin(EntityJoinWorldEvent event)
	{
		World world = event.getWorld();
		
		if (world.field_72995_K)
		{
			return;
		}
		
		// The cast in preventMobs relies on this check.
		if (!(event.getEntity() instanceof EntityMob))
		{
			return;
		}

		preventMobs(event);
	}

	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event)
	{
		World world = event.getWorld();
		this.stonesPos.load(world);
	}

	@SubscribeEvent
	public void onWorldUnload(WorldEvent.Unload event)
	{
		World world = event.getWorld();
		this.stonesPos.unload(world);
	}
}
