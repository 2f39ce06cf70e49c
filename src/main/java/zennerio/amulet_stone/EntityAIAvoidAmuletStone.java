/*
 * Makes a mob flee from an amulet stone. When AmuletStonePos reports a stone in range,
 * func_75250_a picks a random point away from it and builds a path. func_75249_e then starts
 * walking it, and the task continues until navigation finishes. EventHolder calls triggerOtherTask
 * to switch the mob's other tasks off, and they come back on once no stone is in range or
 * func_94060_bK returns a player.
 */
package zennerio.amulet_stone;

import java.util.Iterator;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityAIAvoidAmuletStone extends EntityAIBase
{
	private final double farSpeed = 1.0D;
	private final double nearSpeed = 1.5D;
	/**
	 * Compared with squared distance, so nearSpeed applies within range divided by the square root
	 * of 2; with range 16 this is 128, about 11.3 blocks.
	 */
	private final double halfRange = AmuletStoneConfig.range * AmuletStoneConfig.range / 2;

	private EntityMob mob;
	/**
	 * false while other tasks are switched off; func_75250_a and func_75246_d use it to switch
	 * them back on.
	 */
	private boolean canAttackPlayer;
	private BlockPos stonePos;

	private Path path;
	private PathNavigate navigation;

	public EntityAIAvoidAmuletStone(EntityCreature entityIn)
	{
		// The cast needs an EntityMob, and EventHolder only builds this task for EntityMob
		// instances.
		this.mob = (EntityMob) entityIn;
		this.navigation = entityIn.func_70661_as();
		this.canAttackPlayer = true;
	}

	public void triggerOtherTask(boolean disableOtherAI)
	{
		// Disables or re-enables, as control flags on field_70715_bh, the mutex bits of each entry
		// there.
		for (Iterator<EntityAITasks.EntityAITaskEntry> iterator = mob.field_70715_bh.field_75782_a.iterator(); iterator.hasNext();)
		{
			EntityAITasks.EntityAITaskEntry entry = iterator.next();
			int mutexBits = entry.field_75733_a.func_75247_h();
			if (disableOtherAI)
			{
				this.mob.field_70715_bh.func_188526_c(mutexBits);
			}
			else
			{
				this.mob.field_70715_bh.func_188525_d(mutexBits);
			}
		}
		
		if (disableOtherAI)
		{
			canAttackPlayer = false;
		}
		else
		{
			canAttackPlayer = true;
		}
	}

	@Override
	public boolean func_75250_a()
	{
		AmuletStoneTE te = AmuletStonePos.getInstance().checkRange(this.mob.func_130014_f_(), this.mob.func_180425_c());

		if (te != null)
		{
			// Asks for a point up to range blocks away horizontally and 8 vertically, directed
			// away from the stone's block position; if no point or no path is found, the task does
			// not start.
			Vec3d vec3d = RandomPositionGenerator.func_75461_b(mob, AmuletStoneConfig.range, 8,
					new Vec3d(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p()));

			if (vec3d == null)
			{
				return false;
			}
			else
			{
				this.path = navigation.func_75488_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);

				if (this.path == null)
				{
					return false;
				}
				else
				{
					// stonePos is set only once a path exists, and func_75246_d measures distance
					// to it.
					this.stonePos = te.func_174877_v();
					return true;
				}
			}
		}
		else
		{
			// With no stone in range, any tasks switched off earlier are restored before the task
			// declines to run.
			if (!this.canAttackPlayer)
			{
				this.triggerOtherTask(false);
			}
			return false;
		}
	}

	@Override
	public boolean func_75253_b()
	{
		return !this.navigation.func_75500_f();
	}

	@Override
	public void func_75249_e()
	{
		this.navigation.func_75484_a(this.path, this.farSpeed);
	}

	@Override
	public void func_75251_c()
	{
	}

	@Override
	public void func_75246_d()
	{
		if (!this.canAttackPlayer && this.mob.func_94060_bK() instanceof EntityPlayer)
		{
			this.triggerOtherTask(false);
		}

		if (mob.func_174818_b(this.stonePos) < this.halfRange)
		{
			// func_75489_a changes the speed of the current path without replanning it.
			this.mob.func_70661_as().func_75489_a(this.nearSpeed);
		}
		else
		{
			this.mob.func_70661_as().func_75489_a(this.farSpeed);
		}
	}
}
