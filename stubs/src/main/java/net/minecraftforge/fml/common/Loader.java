// Stand-in for Forge 1.12.2 (stubs/): not Forge.
package net.minecraftforge.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {
	/** The ids of the loaded mods and of the one being loaded now: the host sets them. */
	public static final Set<String> MODS = new LinkedHashSet<>();
	public static String active;

	public static boolean isModLoaded(String modid) {
		return MODS.contains(modid);
	}
}
