// Stand-in for Forge 1.12.2 (stubs/): not Forge.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String modid();

	String name();

	String version();

	String acceptedMinecraftVersions();

	/** The static field that gets the mod's instance. */
	@Retention(RetentionPolicy.RUNTIME)
	@interface Instance {
		String value();
	}

	/** A method that gets the FML loading event of its parameter's type. */
	@Retention(RetentionPolicy.RUNTIME)
	@interface EventHandler {
	}
}
