/*
 * Renders the turtle tile entity. It picks one of two baked models depending on whether the turtle
 * has a colour, and splits the colour into red, green and blue factors. It then turns the model
 * about the block centre by the turtle's direction and writes each quad the model returns for a
 * null side to one buffer. Each quad gets either the colour or plain white factors.
 */
package zalrolio.client.render;

import zalrolio.SCGlobal;
import zalrolio.shared.turtle.block.TileTurtleSC;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the turtle's baked model turned to the turtle's facing: the colour model
 * (zalrolio:turtle_sc_color#inventory) tinted with the turtle's colour when it has one, else the
 * plain turtle model (zalrolio:turtle_sc#inventory).
 */
@OnlyIn(Dist.CLIENT)
public class TileEntityTurtleSCRenderer extends TileEntityRenderer<TileTurtleSC>
{
    private static final ModelResourceLocation NORMAL_MODEL = new ModelResourceLocation(new ResourceLocation(SCGlobal.MOD_ID, "turtle_sc"), "inventory");
    private static final ModelResourceLocation COLOUR_MODEL = new ModelResourceLocation(new ResourceLocation(SCGlobal.MOD_ID, "turtle_sc_color"), "inventory");
    /**
     * One Random is reused for every quad query instead of a new one each frame.
     */
    private final Random random = new Random();

    public TileEntityTurtleSCRenderer(TileEntityRendererDispatcher dispatcher)
    {
        super(dispatcher);
    }

    @Override
    public void func_225616_a_(TileTurtleSC tile, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
    {
        int colour = tile.getColour();
        // A colour of -1 means none: the normal model is used and no quad is tinted.
        IBakedModel model = Minecraft.func_71410_x().func_209506_al().func_174953_a(colour == -1 ? NORMAL_MODEL : COLOUR_MODEL);
        // The colour is read as 0xRRGGBB. For example, 0x3366CC gives red 51/255 = 0.2, green 0.4
        // and blue 0.8. With -1 all three would be 1.0, but they are then never used.
        float red = (colour >> 16 & 0xFF) / 255.0F;
        float green = (colour >> 8 & 0xFF) / 255.0F;
        float blue = (colour & 0xFF) / 255.0F;

        matrixStack.func_227860_a_();
        // The model faces north; turn it about the block's centre to the turtle's facing.
        matrixStack.func_227861_a_(0.5, 0.5, 0.5);
        // The angle is 180 minus the value func_185119_l gives for the direction, so a direction
        // giving 180 leaves the model unturned and one giving 90 turns it by 90.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - tile.getDirection().func_185119_l()));
        matrixStack.func_227861_a_(-0.5, -0.5, -0.5);

        IVertexBuilder builder = buffer.getBuffer(RenderType.func_228645_f_());
        // Only quads returned for a null side are drawn; quads the model keeps for a named side
        // are never fetched.
        for (BakedQuad quad : model.func_200117_a(null, null, random))
        {
            // The tint applies only when func_178212_b holds for the quad and the turtle has a
            // colour. Every other quad gets factors of 1.0.
            if (quad.func_178212_b() && colour != -1)
            {
                builder.func_227889_a_(matrixStack.func_227866_c_(), quad, red, green, blue, combinedLight, combinedOverlay);
            }
            else
            {
                builder.func_227889_a_(matrixStack.func_227866_c_(), quad, 1.0F, 1.0F, 1.0F, combinedLight, combinedOverlay);
            }
        }
        // Closes the stack level opened before the rotation, so the turn does not carry over into
        // other renders.
        matrixStack.func_227865_b_();
    }
}
