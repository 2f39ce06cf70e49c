/*
 * Extends the common setup with client rendering. It binds an inventory model to the stone's item
 * during preInit and attaches AmuletStoneRender to AmuletStoneTE during init, each after the
 * matching CommonProxy phase has run.
 */
package zennerio.amulet_stone;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy
{

	@Override
	public void preInit(FMLPreInitializationEvent e)
	{
		// super.preInit runs AmuletStoneBlock.createInstance before itemInstance is used for the
		// model below.
		super.preInit(e);
		ModelResourceLocation modelRes = new ModelResourceLocation("amulet_stone:amulet_stone_item", "inventory");
        ModelLoader.setCustomModelResourceLocation(AmuletStoneBlock.itemInstance, 0, modelRes);

	}

	@Override
	public void init(FMLInitializationEvent e)
	{
		super.init(e);
		ClientRegistry.bindTileEntitySpecialRenderer(AmuletStoneTE.class, new AmuletStoneRender());
	}

	@Override
	public void postInit(FMLPostInitializationEvent e)
	{
		super.postInit(e);
	}
}
