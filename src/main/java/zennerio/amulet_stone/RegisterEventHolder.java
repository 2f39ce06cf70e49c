/*
 * Registers the stone's block and its item during the Forge registry events, and registers the
 * AmuletStoneTE class together with the block.
 */
package zennerio.amulet_stone;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Blockの登録イベントハンドラ。本イベントハンドラは、Block/Itemレジストが対象。
 *
 * @see CommonProxy
 */
public class RegisterEventHolder
{
	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event)
	{
		event.getRegistry ().register(AmuletStoneBlock.blockInstance);

		// This string id is written into saved tile-entity data, so stones already in a world need
		// it to stay the same to load their AmuletStoneTE.
		GameRegistry.registerTileEntity(AmuletStoneTE.class, "amulet_stone:AmuletStoneTE");
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event)
	{
		event.getRegistry ().register(AmuletStoneBlock.itemInstance);
	}
}
