/*
 * Renders one coloured turtle facing east and compares the whole render report line: model, quad
 * count, layer, sprite, facing and colour.
 */
package zalrolio.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.Rendering;

class TurtleRenderTest {
    @Test
    void colouredTurtleFacingEastIsDrawnWithTheBakedColourModel() {
        Game game = Game.start();
        BlockPos pos = new BlockPos(1, 64, 2);
        // The colour 0xFF8000 comes back in the report as #ff8000.
        game.place(pos, Direction.EAST, false, 0xFF8000);

        assertEquals("zalrolio:turtle_sc at 1 64 2: drew zalrolio:turtle_sc_color#inventory (zalrolio:item/turtle_sc_color), 6 quads,"
                + " layer translucent, sprite zalrolio:block/turtle_sc_color, front east, colour #ff8000\n", Rendering.render());
    }
}
