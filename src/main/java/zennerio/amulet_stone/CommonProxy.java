/*
 * Holds the setup shared by both sides across the three loading phases. preInit creates the block
 * instance and subscribes RegisterEventHolder so the registry events can register it. init
 * subscribes EventHolder, and adds WailaEventHolder only when a mod with id waila is loaded.
 */
package zennerio.amulet_stone;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public abstract class CommonProxy
{

	public void preInit(FMLPreInitializationEvent e)
	{
		// Must run before the registry events fire, because RegisterEventHolder registers
		// AmuletStoneBlock.blockInstance and itemInstance.
		AmuletStoneBlock.createInstance();
		
		// イベントハンドラを設定
		MinecraftForge.EVENT_BUS.register(new RegisterEventHolder());
	}

	public void init(FMLInitializationEvent e)
	{
		MinecraftForge.EVENT_BUS.register(new EventHolder());
		if (Loader.isModLoaded("waila"))
		{
			// WAILA用のイベントハンドラ設定
			MinecraftForge.EVENT_BUS.register(new WailaEventHolder());
		}
   	}

	public void postInit(FMLPostInitializationEvent e)
	{
	}
}
