// Stand-in for Forge 1.12.2 (stubs/): not Forge.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class Event {
	/** The type argument a handler's parameter must have, for a generic event; null for others. */
	public Type getGenericType() {
		return null;
	}
}
