/*
 * Builds one WidgetContainer for each turtle screen (programming, inventory and terminal) at the
 * same origin and background size, and keeps exactly one of them visible. setGuiScreen switches
 * the current screen, updates slot visibility through the SlotManager, hides every container and
 * then shows the chosen one. Drawing and getActiveWidgetContainer both go to the container of the
 * current screen. The constructor must fill the map before its setGuiScreen call, because every
 * lookup uses the result of get without a null check. A screen passed in must be one of the three
 * keys registered here.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;
import zalrolio.client.gui.GuiConstants;
import zalrolio.client.gui.TurtleInventoryScreen;
import zalrolio.client.gui.container.slotmanager.SlotManager;
import zalrolio.client.gui.inventories.InventoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn( Dist.CLIENT )
public class WidgetManager implements TwoLayerStateDrawable
{
    private final int guiLeft;
    private final int guiTop;

    /**
     * One container per screen, keyed by the screen value. The map is filled only during
     * construction.
     */
    private final Map<TurtleInventoryScreen,WidgetContainer> containers = new HashMap<>();
    
    private final InventoryManager inventoryManager;
    private final SlotManager slotManager;

    /**
     * Null until the constructor's setGuiScreen call. Because it starts as null, that first call
     * is not skipped by the equality check.
     */
    private TurtleInventoryScreen screen;

    public WidgetManager( int guiLeft, int guiTop, InventoryManager inventoryManager, SlotManager slotManager )
    {
        this.guiLeft = guiLeft;
        this.guiTop = guiTop;

        this.inventoryManager = inventoryManager;
        this.slotManager = slotManager;

        // All three containers must exist before setGuiScreen below hides and shows them.
        setupProgrammingScreenWidgets();
        setupInventoryScreenWidgets();
        setupTerminalScreenWidgets();
        setGuiScreen( TurtleInventoryScreen.PROGRAMMING_SCREEN );
    }
    
    private void setupProgrammingScreenWidgets()
    {
        // The content widget sits at 0,0 inside a scroll pane of the same size, and the pane
        // carries the on-screen offset.
        CodingWidget codingWidget = new CodingWidget( 0, 0, GuiConstants.CODING_INVENTORY_WIDTH, GuiConstants.CODING_INVENTORY_HEIGHT, inventoryManager.getCodingInventory() );
        Widget codingContainerWidget = new ScrollPaneWidget( GuiConstants.CODING_INVENTORY_X_OFFSET, GuiConstants.CODING_INVENTORY_Y_OFFSET, GuiConstants.CODING_INVENTORY_WIDTH, GuiConstants.CODING_INVENTORY_HEIGHT, codingWidget );
        
        ProgrammingWidget programmingWidget = new ProgrammingWidget( 0, 0, GuiConstants.PROGRAMMING_INVENTORY_WIDTH, GuiConstants.PROGRAMMING_INVENTORY_HEIGHT, inventoryManager );
        Widget programmingContainerWidget = new ScrollPaneWidget( GuiConstants.PROGRAMMING_INVENTORY_X_OFFSET, GuiConstants.Y_OFFSET_TOP, GuiConstants.PROGRAMMING_INVENTORY_WIDTH, GuiConstants.PROGRAMMING_INVENTORY_HEIGHT, programmingWidget );
        
        // The tab marker's x position shows which tab is active. It is 0 here, one tab offset on
        // the inventory screen and two tab offsets on the terminal screen.
        Widget tabIndicatorWidget = new WidgetImage( SCGlobal.STATE_TAB_TEXTURE, 0, GuiConstants.INVENTORY_TAB_Y_OFFSET, GuiConstants.INVENTORY_TAB_WIDTH, GuiConstants.INVENTORY_TAB_HEIGHT );
        // Slot backgrounds are moved up and left by the border width so the slot frame surrounds
        // the button position.
        Widget garbageBtnBackgroundWidget = new WidgetImage( SCGlobal.EMPTY_SLOT_TEXTURE, GuiConstants.GARBAGE_BUTTON_X_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.GARBAGE_BUTTON_Y_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.SLOT_SIZE, GuiConstants.SLOT_SIZE );
        Widget runBtnBackgroundWidget = new WidgetImage( SCGlobal.EMPTY_SLOT_TEXTURE, GuiConstants.RUN_BUTTON_X_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.RUN_BUTTON_Y_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.SLOT_SIZE, GuiConstants.SLOT_SIZE );
        Widget codingTextWidget = new TextWidget( I18n.func_135052_a( "gui.zalrolio:code" ), GuiConstants.X_OFFSET_LEFT, 17 );
        Widget programmingTextWidget = new TextWidget( I18n.func_135052_a( "gui.zalrolio:given_items" ), GuiConstants.PROGRAMMING_INVENTORY_X_OFFSET, 17 );

        List<Widget> programmingWidgets = new ArrayList<>();
        programmingWidgets.add( codingContainerWidget );
        programmingWidgets.add( programmingContainerWidget );
        programmingWidgets.add( tabIndicatorWidget );
        programmingWidgets.add( garbageBtnBackgroundWidget );
        programmingWidgets.add( runBtnBackgroundWidget );
        programmingWidgets.add( codingTextWidget );
        programmingWidgets.add( programmingTextWidget );

        containers.put(
            TurtleInventoryScreen.PROGRAMMING_SCREEN,
            new WidgetContainer( guiLeft, guiTop, GuiConstants.BACKGROUND_IMAGE_WIDTH, GuiConstants.BACKGROUND_IMAGE_HEIGHT, programmingWidgets )
        );
    }

    private void setupInventoryScreenWidgets()
    {
        List<Widget> inventoryWidgets = new ArrayList<Widget>();

        // The height includes the gap between the player's hotbar and the main inventory grid.
        Widget playerInventoryWidget = new WidgetImage( SCGlobal.PLAYER_INVENTORY_GRID_TEXTURE, GuiConstants.X_OFFSET_LEFT, GuiConstants.Y_OFFSET_TOP,
            GuiConstants.PLAYER_INVENTORY_WIDTH, GuiConstants.PLAYER_INVENTORY_HEIGHT + GuiConstants.SPACE_BETWEEN_PLAYER_BAR_AND_INVENTORY );
        inventoryWidgets.add( playerInventoryWidget );
        Widget turtleInventoryWidget = new WidgetImage( SCGlobal.TURTLE_INVENTORY_GRID_TEXTURE, GuiConstants.TURTLE_INVENTORY_X_OFFSET, GuiConstants.Y_OFFSET_TOP, GuiConstants.TURTLE_INVENTORY_WIDTH, GuiConstants.TURTLE_INVENTORY_HEIGHT );
        inventoryWidgets.add( turtleInventoryWidget );
        Widget tabIndicatorWidget = new WidgetImage( SCGlobal.STATE_TAB_TEXTURE, GuiConstants.OFFSET_BETWEEN_INVENTORY_TABS, GuiConstants.INVENTORY_TAB_Y_OFFSET, GuiConstants.INVENTORY_TAB_WIDTH, GuiConstants.INVENTORY_TAB_HEIGHT );
        inventoryWidgets.add( tabIndicatorWidget );
        Widget runBtnBackgroundWidget = new WidgetImage( SCGlobal.EMPTY_SLOT_TEXTURE, GuiConstants.RUN_BUTTON_X_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.RUN_BUTTON_Y_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.SLOT_SIZE, GuiConstants.SLOT_SIZE );
        inventoryWidgets.add( runBtnBackgroundWidget );

        Widget playerInventoryTextWidget = new TextWidget( I18n.func_135052_a( "gui.zalrolio:player_inventory" ), GuiConstants.X_OFFSET_LEFT, 17 );
        inventoryWidgets.add( playerInventoryTextWidget );
        Widget turtleInventoryTextWidget = new TextWidget( I18n.func_135052_a( "gui.zalrolio:robot_inventory" ), GuiConstants.TURTLE_INVENTORY_X_OFFSET, 17 );
        inventoryWidgets.add( turtleInventoryTextWidget );
        
        // Labels are inset 2 pixels from each slot's top-left corner.
        int textOffsetInSlot = 2;
        int slotIdLabelColor = 0xfac71e;

        // Slot number labels over the 4x4 turtle inventory grid
        for( int y = 0; y < GuiConstants.TURTLE_INVENTORY_ROWS; y++ )
        {
            int yText = GuiConstants.Y_OFFSET_TOP + textOffsetInSlot + ( y * GuiConstants.SLOT_SIZE );
            for( int x = 0; x < GuiConstants.TURTLE_INVENTORY_COLUMNS; x++ )
            {
                int xText = GuiConstants.TURTLE_INVENTORY_X_OFFSET + textOffsetInSlot + ( x * GuiConstants.SLOT_SIZE );
                // Slots are numbered row by row. With 4 columns, row 1, column 2 gets the label 1
                // * 4 + 2 = 6.
                inventoryWidgets.add( new WidgetDepthWrapper( new TextWidget(Integer.toString( x + y * GuiConstants.TURTLE_INVENTORY_COLUMNS ), xText, yText, slotIdLabelColor), 300 ) );
            }
        }

        containers.put(
            TurtleInventoryScreen.INVENTORY_SCREEN,
            new WidgetContainer( guiLeft, guiTop, GuiConstants.BACKGROUND_IMAGE_WIDTH, GuiConstants.BACKGROUND_IMAGE_HEIGHT, inventoryWidgets )
        );
    }

    private void setupTerminalScreenWidgets()
    {
        // The terminal is built from the same coding inventory that the programming screen uses.
        TerminalWidget terminalWidget = new TerminalWidget( 0, 0, GuiConstants.TERMINAL_WIDTH, GuiConstants.TERMINAL_HEIGHT, inventoryManager.getCodingInventory() );
        Widget terminalContainerWidget = new ScrollPaneWidget( GuiConstants.X_OFFSET_LEFT, GuiConstants.Y_OFFSET_TOP, GuiConstants.TERMINAL_WIDTH, GuiConstants.TERMINAL_HEIGHT, terminalWidget );

        Widget tabIndicatorWidget = new WidgetImage( SCGlobal.STATE_TAB_TEXTURE, 2 * GuiConstants.OFFSET_BETWEEN_INVENTORY_TABS, GuiConstants.INVENTORY_TAB_Y_OFFSET, GuiConstants.INVENTORY_TAB_WIDTH, GuiConstants.INVENTORY_TAB_HEIGHT );
        Widget runBtnBackgroundWidget = new WidgetImage( SCGlobal.EMPTY_SLOT_TEXTURE, GuiConstants.RUN_BUTTON_X_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.RUN_BUTTON_Y_OFFSET - GuiConstants.SLOT_BORDER_WIDTH, GuiConstants.SLOT_SIZE, GuiConstants.SLOT_SIZE );
        // Uses the same caption key as the code label on the programming screen.
        Widget terminalTextWidget = new TextWidget( I18n.func_135052_a( "gui.zalrolio:code" ), GuiConstants.X_OFFSET_LEFT, 17 );

        List<Widget> terminalWidgets = new ArrayList<Widget>();
        terminalWidgets.add( terminalContainerWidget );
        terminalWidgets.add( tabIndicatorWidget );
        terminalWidgets.add( runBtnBackgroundWidget );
        terminalWidgets.add( terminalTextWidget );

        containers.put(
            TurtleInventoryScreen.TERMINAL_SCREEN,
            new WidgetContainer( guiLeft, guiTop, GuiConstants.BACKGROUND_IMAGE_WIDTH, GuiConstants.BACKGROUND_IMAGE_HEIGHT, terminalWidgets )
        );
    }

    public void setGuiScreen( TurtleInventoryScreen newScreen )
    {
        // Switching to the screen already shown does nothing, so slot visibility is not updated
        // again.
        if( screen == newScreen ) return;
        screen = newScreen;
        // Slot visibility is updated first, then the containers are switched.
        slotManager.updateSlotVisibility( newScreen );

        // Hides every container so that only the one shown next is visible.
        for( WidgetContainer c : containers.values() )
            c.setVisible( false );

        containers.get( newScreen ).setVisible( true );
    }

    public TurtleInventoryScreen getScreen()
    {
        return screen;
    }

    public WidgetContainer getActiveWidgetContainer()
    {
        return containers.get( screen );
    }

    @Override
    public void drawGuiContainerBackgroundLayer( MatrixStack matrixStack, int mouseX, int mouseY )
    {
        // Only the current screen's container is drawn. Hidden containers are not touched.
        containers.get( screen ).drawGuiContainerBackgroundLayer( matrixStack, mouseX, mouseY );
    }

    @Override
    public void drawGuiContainerForegroundLayer( MatrixStack matrixStack, int mouseX, int mouseY )
    {
        containers.get( screen ).drawGuiContainerForegroundLayer( matrixStack, mouseX, mouseY );
    }
}
