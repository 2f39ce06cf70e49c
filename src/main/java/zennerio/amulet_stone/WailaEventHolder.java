/*
 * Adds the amulet stone's power level to the Waila tooltip when that block is looked at.
 */
package zennerio.amulet_stone;

import java.util.List;

import mcp.mobius.waila.api.IWailaCommonAccessor;
import mcp.mobius.waila.api.event.WailaTooltipEvent;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class WailaEventHolder {
    @SubscribeEvent
    public void onWailaLookAt(WailaTooltipEvent event) {
        IWailaCommonAccessor accessor = event.getAccessor();
        // The tile entity at the looked-at position is cast to AmuletStoneTE, and its level
        // follows a localized label and " : ".
        if (accessor.getBlock() == AmuletStoneBlock.blockInstance) {
            List<String> tips = event.getCurrentTip();
            AmuletStoneTE te = (AmuletStoneTE)accessor.getWorld().func_175625_s(accessor.getPosition());
            String tip = I18n.func_135052_a("amulet_stone_power_level_string") + " : " + te.getTEPowerLevel();
            tips.add(tip);
        }
    }
}
