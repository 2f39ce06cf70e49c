/*
 * Mod entry point: the loader calls preinit, init and postinit in that order, and each one
 * forwards its event to the side-specific proxy. preinit also captures the mod logger, so info
 * works only after preinit has run, because logger stays null until then.
 */
package zennerio.amulet_stone;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = AmuletStone.MOD_ID, name = AmuletStone.MOD_NAME, version = AmuletStone.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class AmuletStone
{
	public static final String MOD_ID = "amulet_stone";
	public static final String MOD_NAME = "Amulet Stone";
	public static final String VERSION = "REV-2.2";

	@Mod.Instance(MOD_ID)
	public static AmuletStone INSTANCE;
	/**
	 * The loader fills this with ClientProxy or ServerProxy depending on the running side, and
	 * both are used only through the CommonProxy type.
	 */
	@SidedProxy(clientSide = "zennerio.amulet_stone.ClientProxy", serverSide = "zennerio.amulet_stone.ServerProxy")
	public static CommonProxy proxy;

	private static Logger logger;

	public static void info(String msg)
	{
		logger.info(msg);
	}

	@Mod.EventHandler
	public void preinit(FMLPreInitializationEvent event) {
		logger = event.getModLog();
		info("Init Amulet Stone Mod, Version " + VERSION);
		proxy.preInit(event);
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init(event);
	}
	
	@Mod.EventHandler
	public void postinit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
	}
}
