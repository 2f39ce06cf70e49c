// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;

public class PropertyInteger implements IProperty<Integer> {
	private final String name;
	private final List<Integer> values = new ArrayList<>();

	private PropertyInteger(String name, int min, int max) {
		this.name = name;
		for (int i = min; i <= max; i++)
			values.add(i);
	}

	/**
	 * This stub does no range check, while the game throws IllegalArgumentException when min is
	 * negative or max is not above min.
	 */
	public static PropertyInteger func_177719_a(String name, int min, int max) {
		return new PropertyInteger(name, min, max);
	}

	@Override
	public List<Integer> getAllowedValues() {
		return values;
	}

	@Override
	public String toString() {
		return name;
	}
}
