/*
 * Starts the game through Game and checks two things. The first is that the mod's registrations
 * and client setup took effect. The second is that a placed turtle gets a TurtleBrainSC on both
 * server and client, while only the server tile gets an executor. Items and blocks are looked up
 * by name in the mod's namespace, so a renamed registry entry fails the test at that lookup. Each
 * test calls Game.start() itself rather than relying on the other having run.
 */
package zalrolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;
import zalrolio.client.gui.ProgrammingIconRetriever;
import zalrolio.client.render.TileEntityTurtleSCRenderer;
import zalrolio.client.render.TurtleSCModelLoader;
import zalrolio.shared.RegistrySC;
import zalrolio.shared.items.ItemBlockName;
import zalrolio.shared.items.ItemComment;
import zalrolio.shared.items.ItemGuiButton;
import zalrolio.shared.items.ItemItemName;
import zalrolio.shared.items.ItemNumber;
import zalrolio.shared.items.ItemProgrammingIcon;
import zalrolio.shared.items.ItemString;
import zalrolio.shared.items.ItemTurtleSC;
import zalrolio.shared.items.ItemVariable;
import zalrolio.shared.network.packet.SetCodingSlotStackPacket;
import zalrolio.shared.network.packet.SetInventoriesLockStatePacket;
import zalrolio.shared.network.packet.SetTurtleInventoryLockStatePacket;
import zalrolio.shared.turtle.block.BlockTurtleSC;
import zalrolio.shared.turtle.block.TileTurtleSC;
import zalrolio.shared.turtle.core.TurtleBrainSC;

/** J1 the mod loads, J2 place the turtle. */
class ModLoadTest {

    private static Item item(String name) {
        // Returns whatever ForgeRegistries.ITEMS holds for the name under SCGlobal.MOD_ID. The
        // assertions then check its class or its identity.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(SCGlobal.MOD_ID, name));
    }

    @Test
    void modRegistersItsContentAndClientSetup() {
        Game.start();

        // Keeps only keys whose func_110624_b() equals the mod id, and collects their
        // func_110623_a() strings into a set.
        Set<String> items = ForgeRegistries.ITEMS.getKeys().stream()
                .filter(key -> key.func_110624_b().equals(SCGlobal.MOD_ID)).map(ResourceLocation::func_110623_a).collect(Collectors.toSet());
        // 75 + 7 + 1 = 83 entries. The 75 matches the distinct icon count asserted below, and the
        // 7 matches the button names listed below.
        assertEquals(75 + 7 + 1, items.size());
        for (ItemProgrammingIcon icon : new ProgrammingIconRetriever().getOrderedProgrammingIcons()) {
            // assertSame, not assertEquals: each icon from the retriever must be the very instance
            // registered under its own name.
            assertSame(icon, item(icon.getRegistryName().func_110623_a()));
        }
        // distinct() catches the retriever listing one icon twice, which the registry size check
        // above would not detect.
        assertEquals(75, new ProgrammingIconRetriever().getOrderedProgrammingIcons().stream().distinct().count());
        assertTrue(item("move_forward") instanceof ItemProgrammingIcon);
        assertTrue(item("number") instanceof ItemNumber);
        assertTrue(item("string") instanceof ItemString);
        assertTrue(item("variable") instanceof ItemVariable);
        assertTrue(item("comment") instanceof ItemComment);
        assertTrue(item("block") instanceof ItemBlockName);
        assertTrue(item("item") instanceof ItemItemName);
        for (String button : Arrays.asList("run", "stop", "close", "garbage", "programming_screen", "turtle_inventory_screen", "terminal_screen")) {
            // The button name is passed as the assertion message, so a failure names the missing
            // button.
            assertTrue(item("button_" + button) instanceof ItemGuiButton, button);
        }
        ResourceLocation turtle = new ResourceLocation(SCGlobal.MOD_ID, "turtle_sc");
        assertTrue(ForgeRegistries.BLOCKS.getValue(turtle) instanceof BlockTurtleSC);
        // The turtle item must wrap the same block instance that is registered under "turtle_sc".
        assertSame(ForgeRegistries.BLOCKS.getValue(turtle), ((ItemTurtleSC) item("turtle_sc")).func_179223_d());
        assertSame(RegistrySC.ModTiles.TURTLE_SC.get(), ForgeRegistries.TILE_ENTITIES.getValue(turtle));
        assertSame(RegistrySC.ModContainers.TURTLE_CONTAINER_SC.get(),
                ForgeRegistries.CONTAINERS.getValue(new ResourceLocation(SCGlobal.MOD_ID, "turtle_container_sc")));

        // The expected list is ordered, so the three message types must be registered on the
        // "ccsc" channel in exactly this order.
        assertEquals(Arrays.asList(SetTurtleInventoryLockStatePacket.class, SetInventoriesLockStatePacket.class, SetCodingSlotStackPacket.class),
                NetworkRegistry.findChannel(new ResourceLocation(SCGlobal.MOD_ID, "ccsc")).getMessageTypes());

        Minecraft mc = Minecraft.func_71410_x();
        // Only checks that a screen factory exists for the container type; the window id 1 and the
        // empty title just fill the call.
        assertTrue(ScreenManager.getScreenFactory(RegistrySC.ModContainers.TURTLE_CONTAINER_SC.get(), mc, 1, new StringTextComponent("")).isPresent());
        assertSame(RenderType.func_228645_f_(), RenderTypeLookup.BLOCK_LAYERS.get(RegistrySC.ModBlocks.TURTLE_SC.get()));
        // The dispatcher's renderer map must hold a TileEntityTurtleSCRenderer for the turtle tile
        // type.
        assertTrue(TileEntityRendererDispatcher.field_147556_a.renderers.get(RegistrySC.ModTiles.TURTLE_SC.get()) instanceof TileEntityTurtleSCRenderer);
        assertSame(TurtleSCModelLoader.INSTANCE, ModelLoaderRegistry.LOADERS.get(turtle));
        ModelManager models = mc.func_209506_al();
        ResourceLocation sprite = new ResourceLocation(SCGlobal.MOD_ID, "block/turtle_sc_color");
        // The colour sprite must be stitched into the atlas keyed by
        // PlayerContainer.field_226615_c_, and must not appear in the signs atlas.
        assertTrue(models.atlases.get(PlayerContainer.field_226615_c_).sprites.containsKey(sprite));
        assertFalse(models.atlases.get(new ResourceLocation("textures/atlas/signs.png")).sprites.containsKey(sprite));
        assertNotNull(models.models.get(new ModelResourceLocation(new ResourceLocation(SCGlobal.MOD_ID, "turtle_sc_color"), "inventory")));
        ItemStack red = RegistrySC.ModItems.TURTLE_SC.get().create(-1, null, 0xFF0000, null, null, 0, null);
        // Tint index 0 returns the stack's colour, 0xFF0000. Index 1 returns 0xFFFFFF, which is
        // white, so only the first layer is coloured.
        assertEquals(0xFF0000, mc.getItemColors().func_186728_a(red, 0));
        assertEquals(0xFFFFFF, mc.getItemColors().func_186728_a(red, 1));
    }

    @Test
    void placedTurtleHasItsBrainOnBothSidesAndRunsProgramsOnTheServerOnly() {
        Game game = Game.start();
        BlockPos pos = new BlockPos(2, 64, 2);
        // The turtle is placed facing EAST, which the server tile's getDirection must then report.
        game.place(pos, Direction.EAST, false);

        TileTurtleSC server = (TileTurtleSC) game.serverWorld.func_175625_s(pos);
        TileTurtleSC client = (TileTurtleSC) game.clientWorld.func_175625_s(pos);
        // Both sides are expected to build the same brain class, even though only the server runs
        // programs.
        assertTrue(server.getAccess() instanceof TurtleBrainSC);
        assertTrue(client.getAccess() instanceof TurtleBrainSC);
        assertEquals(Direction.EAST, server.getDirection());
        assertNotNull(server.getExecutor());
        // The executor exists on the server tile and is null on the client, so programs run only
        // server-side.
        assertNull(client.getExecutor());
        // An identity check: the brain's inventory must be the InventoryManager's turtle inventory
        // itself.
        assertSame(server.getInventoryManager().getTurtleInventory(), server.getAccess().getInventory());
    }
}
