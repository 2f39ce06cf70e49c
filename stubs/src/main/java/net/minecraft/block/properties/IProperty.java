// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.block.properties;

import java.util.List;

public interface IProperty<T extends Comparable<T>> {
	List<T> getAllowedValues();
}
