// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187594_A = new SoundEvent("entity.blaze.ambient");
	public static final SoundEvent field_187715_dR = new SoundEvent("block.piston.extend");
	public static final SoundEvent field_187712_dQ = new SoundEvent("block.piston.contract");
}
