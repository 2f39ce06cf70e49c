// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.entity.ai;

import java.util.LinkedHashSet;
import java.util.Set;

public class EntityAITasks {
	public final Set<EntityAITaskEntry> field_75782_a = new LinkedHashSet<>();
	private int disabledControlFlags;

	public void func_75776_a(int priority, EntityAIBase task) {
		field_75782_a.add(new EntityAITaskEntry(priority, task));
	}

	public void func_188526_c(int flag) {
		disabledControlFlags |= flag;
	}

	public void func_188525_d(int flag) {
		disabledControlFlags &= ~flag;
	}

	/** Resets a running task that may not go on, starts one that should, then updates the running ones. */
	public void onUpdateTasks() {
		// Priorities and mutex bits are ignored here, so no task ever blocks another, and every
		// task is rechecked on each call, unlike the game.
		for (EntityAITaskEntry entry : field_75782_a) {
			EntityAIBase task = entry.field_75733_a;
			boolean allowed = (disabledControlFlags & task.func_75247_h()) == 0;
			if (entry.using && !(allowed && task.func_75253_b())) {
				entry.using = false;
				task.func_75251_c();
			} else if (!entry.using && allowed && task.func_75250_a()) {
				entry.using = true;
				task.func_75249_e();
			}
		}
		for (EntityAITaskEntry entry : field_75782_a)
			if (entry.using)
				entry.field_75733_a.func_75246_d();
	}

	public static class EntityAITaskEntry {
		public final EntityAIBase field_75733_a;
		public final int priority;
		public boolean using;

		public EntityAITaskEntry(int priority, EntityAIBase task) {
			this.priority = priority;
			field_75733_a = task;
		}
	}
}
