/*
 * Client-only renderer for the stone's tile entity that draws a diamond-textured corner shell and
 * a rotating core, both built by SPModelHelper. A stone counts as active when its POWER is above 0
 * or its entity reports time speeding. Active stones get the shell, a bright lightmap and the
 * redstone texture; idle ones get only a stone-textured core.
 */
package zennerio.amulet_stone;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class AmuletStoneRender extends TileEntitySpecialRenderer<AmuletStoneTE>
{
	private static final ResourceLocation CoreEnableTexture = new ResourceLocation("textures/blocks/redstone_block.png");
	private static final ResourceLocation DiamondBlockTexture = new ResourceLocation("textures/blocks/diamond_block.png");
	private static final ResourceLocation CoreDisableTexture = new ResourceLocation("textures/blocks/stone.png");
	
	@Override
	public void func_192841_a(AmuletStoneTE te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		IBlockState state = this.func_178459_a().func_180495_p(te.func_174877_v());
		// Skips drawing once the block there is no longer the stone, which also guards the POWER
		// lookup below.
		if (state.func_177230_c() != AmuletStoneBlock.blockInstance)
			return;

		boolean active = state.func_177229_b(AmuletStoneBlock.POWER) > 0 || te.is_time_speed();
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);
		GlStateManager.func_179114_b(0.0f, 0.0f, 0.0f, 0.0f);
		GlStateManager.func_179152_a(1.0f, 1.0f, 1.0f);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferBuilder = tessellator.func_178180_c();

		// The two GL states switched off here are switched back on before the matrix pop.
		GlStateManager.func_179140_f();
		GlStateManager.func_179101_C();
		
        if (active) {
        	OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 220.0f, 220.0f);
        	this.func_147499_a(DiamondBlockTexture);
			bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
	        SPModelHelper.getInstance().makeDiamondCornerVertices(bufferBuilder);
	        tessellator.func_78381_a();

	        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
		}

        if (active)
        	OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240-Math.abs(te.light), 100.0f);
		this.func_147499_a(active ? CoreEnableTexture : CoreDisableTexture);
        bufferBuilder.func_181668_a(GL11.GL_TRIANGLES, DefaultVertexFormats.field_181707_g);
        SPModelHelper.getInstance().makeRedstoneCoreVertices(bufferBuilder, te.angle);
        // Applied before the draw call, so the rotation affects the core triangles but not the
        // shell drawn earlier.
        GL11.glRotatef(te.angle, 0.0F, 1.0F, 0.0F);
        tessellator.func_78381_a();
          
        if (active)
        	GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
        
		GlStateManager.func_179145_e();
		GlStateManager.func_179091_B();

		// Pops the matrix pushed at the start, so this translation and rotation do not leak into
		// later renderers.
		GlStateManager.func_179121_F();
	}
	
    @Override
    public boolean func_188185_a(AmuletStoneTE te) {
        return true;
    }
}
