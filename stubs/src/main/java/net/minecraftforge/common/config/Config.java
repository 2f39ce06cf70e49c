// Stand-in for Forge 1.12.2 (stubs/): not Forge.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Its static fields are set from config/<modid>.cfg. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
	String modid();
}
