// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.List;

/**
 * Equality is by identity, unlike the game, which compares names and value types.
 */
public class PropertyBool implements IProperty<Boolean> {
	private final String name;

	private PropertyBool(String name) {
		this.name = name;
	}

	public static PropertyBool func_177716_a(String name) {
		return new PropertyBool(name);
	}

	@Override
	public List<Boolean> getAllowedValues() {
		return Arrays.asList(false, true);
	}

	@Override
	public String toString() {
		return name;
	}
}
