// Stand-in for the Hwyla API (stubs/): not Hwyla.
package mcp.mobius.waila.api.event;

import java.util.List;

import mcp.mobius.waila.api.IWailaCommonAccessor;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WailaTooltipEvent extends Event {
	private final IWailaCommonAccessor accessor;
	private final List<String> currentTip;

	public WailaTooltipEvent(IWailaCommonAccessor accessor, List<String> currentTip) {
		this.accessor = accessor;
		this.currentTip = currentTip;
	}

	public IWailaCommonAccessor getAccessor() {
		return accessor;
	}

	public List<String> getCurrentTip() {
		return currentTip;
	}
}
