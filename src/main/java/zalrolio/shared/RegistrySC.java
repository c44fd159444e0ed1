/*
 * Declares every registry entry through four DeferredRegister holders: items, blocks, tile entity
 * types and container types, each bound to the mod id. Static fields only hand suppliers to the
 * registers. The objects are built later, when Forge fires the registry events for registers
 * attached to the mod event bus. Entries that need another entry, such as the turtle item, block
 * and tile type, reach it only through get() inside a supplier, so each lookup happens at
 * registration time rather than during class initialisation.
 */
package zalrolio.shared;

import zalrolio.SCGlobal;
import zalrolio.client.gui.container.TurtleContainerSC;
import zalrolio.shared.items.ItemBlockName;
import zalrolio.shared.items.ItemComment;
import zalrolio.shared.items.ItemGuiButton;
import zalrolio.shared.items.ItemItemName;
import zalrolio.shared.items.ItemNumber;
import zalrolio.shared.items.ItemProgrammingIcon;
import zalrolio.shared.items.ItemString;
import zalrolio.shared.items.ItemTurtleSC;
import zalrolio.shared.items.ItemVariable;
import zalrolio.shared.turtle.block.BlockTurtleSC;
import zalrolio.shared.turtle.block.TileTurtleSC;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Deferred registers of the mod's items, block, tile entity type and container type; each
 * registry name is its constant's name in lower case.
 */
public class RegistrySC
{
    /**
     * Holds the ITEMS register and one RegistryObject per item; the registry name is the string
     * passed to icon, button or ITEMS.register.
     */
    public static class ModItems
    {
        /**
         * Must come before every field below. Static initialisers run in text order, and each
         * register call needs ITEMS to be non-null already.
         */
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SCGlobal.MOD_ID);

        /**
         * Every name must be unique within ITEMS; DeferredRegister rejects a second registration
         * under the same name, which would fail class initialisation.
         */
        public static final RegistryObject<ItemProgrammingIcon> MOVE_FORWARD = icon("move_forward");
        public static final RegistryObject<ItemProgrammingIcon> MOVE_BACK = icon("move_back");
        public static final RegistryObject<ItemProgrammingIcon> TURN_LEFT = icon("turn_left");
        public static final RegistryObject<ItemProgrammingIcon> TURN_RIGHT = icon("turn_right");
        public static final RegistryObject<ItemProgrammingIcon> MOVE_UP = icon("move_up");
        public static final RegistryObject<ItemProgrammingIcon> MOVE_DOWN = icon("move_down");
        public static final RegistryObject<ItemProgrammingIcon> PLACE = icon("place");
        public static final RegistryObject<ItemProgrammingIcon> PLACE_UP = icon("place_up");
        public static final RegistryObject<ItemProgrammingIcon> PLACE_DOWN = icon("place_down");
        public static final RegistryObject<ItemProgrammingIcon> DIG = icon("dig");
        public static final RegistryObject<ItemProgrammingIcon> DIG_DOWN = icon("dig_down");
        public static final RegistryObject<ItemProgrammingIcon> DIG_UP = icon("dig_up");
        public static final RegistryObject<ItemProgrammingIcon> DROP = icon("drop");
        public static final RegistryObject<ItemProgrammingIcon> DROP_DOWN = icon("drop_down");
        public static final RegistryObject<ItemProgrammingIcon> DROP_UP = icon("drop_up");
        public static final RegistryObject<ItemProgrammingIcon> SUCK = icon("suck");
        public static final RegistryObject<ItemProgrammingIcon> SUCK_DOWN = icon("suck_down");
        public static final RegistryObject<ItemProgrammingIcon> SUCK_UP = icon("suck_up");
        public static final RegistryObject<ItemProgrammingIcon> ATTACK = icon("attack");
        public static final RegistryObject<ItemProgrammingIcon> ATTACK_DOWN = icon("attack_down");
        public static final RegistryObject<ItemProgrammingIcon> ATTACK_UP = icon("attack_up");
        public static final RegistryObject<ItemProgrammingIcon> SET_REDSTONE = icon("set_redstone");
        public static final RegistryObject<ItemProgrammingIcon> SET_REDSTONE_DOWN = icon("set_redstone_down");
        public static final RegistryObject<ItemProgrammingIcon> SET_REDSTONE_UP = icon("set_redstone_up");
        public static final RegistryObject<ItemProgrammingIcon> SAY = icon("say");
        /**
         * Comment, number, string, variable, block and item entries have their own item classes,
         * so they are registered directly instead of through icon.
         */
        public static final RegistryObject<ItemComment> COMMENT = ITEMS.register("comment", () -> new ItemComment(new Item.Properties()));
        public static final RegistryObject<ItemProgrammingIcon> SELECT = icon("select");
        public static final RegistryObject<ItemProgrammingIcon> REPEAT = icon("repeat");
        public static final RegistryObject<ItemProgrammingIcon> IF = icon("if");
        public static final RegistryObject<ItemProgrammingIcon> WHILE = icon("while");
        public static final RegistryObject<ItemProgrammingIcon> FOR = icon("for");
        public static final RegistryObject<ItemProgrammingIcon> DO = icon("do");
        public static final RegistryObject<ItemProgrammingIcon> THEN = icon("then");
        public static final RegistryObject<ItemProgrammingIcon> ELSE_IF = icon("else_if");
        public static final RegistryObject<ItemProgrammingIcon> ELSE = icon("else");
        public static final RegistryObject<ItemProgrammingIcon> TO = icon("to");
        public static final RegistryObject<ItemProgrammingIcon> BREAK = icon("break");
        public static final RegistryObject<ItemProgrammingIcon> END = icon("end");
        public static final RegistryObject<ItemNumber> NUMBER = ITEMS.register("number", () -> new ItemNumber(new Item.Properties()));
        public static final RegistryObject<ItemString> STRING = ITEMS.register("string", () -> new ItemString(new Item.Properties()));
        public static final RegistryObject<ItemVariable> VARIABLE = ITEMS.register("variable", () -> new ItemVariable(new Item.Properties()));
        public static final RegistryObject<ItemProgrammingIcon> RANDOM_NUMBER = icon("random_number");
        public static final RegistryObject<ItemProgrammingIcon> RANDOM_BOOLEAN = icon("random_boolean");
        public static final RegistryObject<ItemProgrammingIcon> GET_ITEM_COUNT = icon("get_item_count");
        public static final RegistryObject<ItemProgrammingIcon> DETECT = icon("detect");
        public static final RegistryObject<ItemProgrammingIcon> DETECT_DOWN = icon("detect_down");
        public static final RegistryObject<ItemProgrammingIcon> DETECT_UP = icon("detect_up");
        public static final RegistryObject<ItemProgrammingIcon> COMPARE = icon("compare");
        public static final RegistryObject<ItemProgrammingIcon> COMPARE_DOWN = icon("compare_down");
        public static final RegistryObject<ItemProgrammingIcon> COMPARE_UP = icon("compare_up");
        public static final RegistryObject<ItemProgrammingIcon> INSPECT = icon("inspect");
        public static final RegistryObject<ItemProgrammingIcon> INSPECT_DOWN = icon("inspect_down");
        public static final RegistryObject<ItemProgrammingIcon> INSPECT_UP = icon("inspect_up");
        public static final RegistryObject<ItemProgrammingIcon> INSPECT_SLOT = icon("inspect_slot");
        public static final RegistryObject<ItemBlockName> BLOCK = ITEMS.register("block", () -> new ItemBlockName(new Item.Properties()));
        public static final RegistryObject<ItemItemName> ITEM = ITEMS.register("item", () -> new ItemItemName(new Item.Properties()));
        public static final RegistryObject<ItemProgrammingIcon> QUERY_REDSTONE = icon("query_redstone");
        public static final RegistryObject<ItemProgrammingIcon> QUERY_REDSTONE_DOWN = icon("query_redstone_down");
        public static final RegistryObject<ItemProgrammingIcon> QUERY_REDSTONE_UP = icon("query_redstone_up");
        public static final RegistryObject<ItemProgrammingIcon> AND = icon("and");
        public static final RegistryObject<ItemProgrammingIcon> OR = icon("or");
        public static final RegistryObject<ItemProgrammingIcon> NOT = icon("not");
        public static final RegistryObject<ItemProgrammingIcon> TRUE = icon("true");
        public static final RegistryObject<ItemProgrammingIcon> FALSE = icon("false");
        public static final RegistryObject<ItemProgrammingIcon> EQUAL_TO = icon("equal_to");
        public static final RegistryObject<ItemProgrammingIcon> NOT_EQUAL_TO = icon("not_equal_to");
        public static final RegistryObject<ItemProgrammingIcon> LESS_THAN = icon("less_than");
        public static final RegistryObject<ItemProgrammingIcon> LESS_THAN_OR_EQUAL_TO = icon("less_than_or_equal_to");
        public static final RegistryObject<ItemProgrammingIcon> GREATER_THAN = icon("greater_than");
        public static final RegistryObject<ItemProgrammingIcon> GREATER_THAN_OR_EQUAL_TO = icon("greater_than_or_equal_to");
        public static final RegistryObject<ItemProgrammingIcon> PLUS = icon("plus");
        public static final RegistryObject<ItemProgrammingIcon> MINUS = icon("minus");
        public static final RegistryObject<ItemProgrammingIcon> TIMES = icon("times");
        public static final RegistryObject<ItemProgrammingIcon> DIVIDED_BY = icon("divided_by");
        public static final RegistryObject<ItemProgrammingIcon> SLEEP = icon("sleep");

        /**
         * All GUI button items share ItemGuiButton and differ only by registry name.
         */
        public static final RegistryObject<ItemGuiButton> BUTTON_RUN = button("button_run");
        public static final RegistryObject<ItemGuiButton> BUTTON_STOP = button("button_stop");
        public static final RegistryObject<ItemGuiButton> BUTTON_CLOSE = button("button_close");
        public static final RegistryObject<ItemGuiButton> BUTTON_GARBAGE = button("button_garbage");
        public static final RegistryObject<ItemGuiButton> BUTTON_PROGRAMMING_SCREEN = button("button_programming_screen");
        public static final RegistryObject<ItemGuiButton> BUTTON_TURTLE_INVENTORY_SCREEN = button("button_turtle_inventory_screen");
        public static final RegistryObject<ItemGuiButton> BUTTON_TERMINAL_SCREEN = button("button_terminal_screen");

        /**
         * ModBlocks.TURTLE_SC.get() runs inside the supplier, when items are built. Forge
         * registers blocks before items, so the block is present by then, whereas calling get()
         * during static initialisation would fail.
         */
        public static final RegistryObject<ItemTurtleSC> TURTLE_SC = ITEMS.register("turtle_sc", () -> new ItemTurtleSC(ModBlocks.TURTLE_SC.get(), new Item.Properties()));

        /**
         * Each call adds one entry with default properties and returns its RegistryObject, so a
         * name can be used only once.
         */
        private static RegistryObject<ItemProgrammingIcon> icon(String name)
        {
            return ITEMS.register(name, () -> new ItemProgrammingIcon(new Item.Properties()));
        }

        /**
         * Works like icon, but builds ItemGuiButton.
         */
        private static RegistryObject<ItemGuiButton> button(String name)
        {
            return ITEMS.register(name, () -> new ItemGuiButton(new Item.Properties()));
        }
    }

    /**
     * Holds the BLOCKS register with the single turtle block.
     */
    public static class ModBlocks
    {
        public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, SCGlobal.MOD_ID);

        /**
         * The block receives the RegistryObject ModTiles.TURTLE_SC rather than the tile type
         * itself, so no tile type has to exist while the block is built. The 2.5F passed to
         * func_200943_b is the only setting besides the material.
         */
        public static final RegistryObject<BlockTurtleSC> TURTLE_SC = BLOCKS.register("turtle_sc",
                () -> new BlockTurtleSC(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.5F), ModTiles.TURTLE_SC));
    }

    /**
     * Holds the TILES register with the turtle tile entity type.
     */
    public static class ModTiles
    {
        public static final DeferredRegister<TileEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, SCGlobal.MOD_ID);

        /**
         * The type's own ModTiles.TURTLE_SC.get() is inside the inner factory, so it runs only
         * when a tile entity is created, after registration has finished. The valid block is
         * fetched when the type is built, after blocks exist.
         */
        public static final RegistryObject<TileEntityType<TileTurtleSC>> TURTLE_SC = TILES.register("turtle_sc",
                () -> TileEntityType.Builder.func_223042_a(() -> new TileTurtleSC(ModTiles.TURTLE_SC.get()), ModBlocks.TURTLE_SC.get()).func_206865_a(null));
    }

    /**
     * Holds the CONTAINERS register with the turtle container type.
     */
    public static class ModContainers
    {
        public static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, SCGlobal.MOD_ID);

        /**
         * IForgeContainerType.create takes a factory that also receives the extra buffer written
         * when the server opens the container, so createContainerClientSide builds the client copy
         * from that data instead of from the window id and inventory alone.
         */
        public static final RegistryObject<ContainerType<TurtleContainerSC>> TURTLE_CONTAINER_SC = CONTAINERS.register("turtle_container_sc",
                () -> IForgeContainerType.create(TurtleContainerSC::createContainerClientSide));
    }
}
