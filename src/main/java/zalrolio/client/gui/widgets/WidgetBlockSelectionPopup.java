/*
 * The popup's content holds an OK button beside a text box, with a list box beneath, and
 * m_matchingBlocks mirrors the list's options. Each listener acts only in the focus state that
 * keeps the two from feeding each other. The text box searches while it is focused, and the list
 * copies its selection into the text box while the text box is not focused. Tab in keyPressed
 * moves focus between them, and confirmation from the OK button or from onConfirm goes through
 * tryConfirm.
 */
package zalrolio.client.gui.widgets;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.util.registry.Registry;

import org.lwjgl.glfw.GLFW;

/**
 * Popup for picking a block: the text box filters the block registry by display name, the list
 * shows the matches, and OK or Enter hands the selected block to the listener. Nothing selected
 * means nothing can be confirmed.
 */
public class WidgetBlockSelectionPopup extends WidgetPopup
{
    /**
     * Cap on matches, so a short filter cannot fill the list with the whole registry.
     */
    public static final int MATCHING_BLOCKS_LIMIT = 128;

    // State
    private IBlockSelectionListener m_listener;
    private WidgetTextBox m_textBox;
    private WidgetListBox m_listBox;

    /**
     * Kept parallel to the list box options: list index i is m_matchingBlocks.get( i ).
     */
    private ArrayList<Block> m_matchingBlocks;

    // Constructor
    public WidgetBlockSelectionPopup( int x, int y, Block defaultBlock, IBlockSelectionListener listener )
    {
        // Placeholder height; the popup is resized to fit once the list box exists.
        super( x, y, 180, 18 );
        m_listener = listener;
        // Both fields are set before any child widget exists, because the listeners below already
        // run during construction.
        m_matchingBlocks = new ArrayList<>();

        // Add buttons
        WidgetContainer content = getContent();

        // Built first so the text box and list box listeners can capture okButton to lock and
        // unlock it. Its click ignores tryConfirm's result and plays no sound.
        WidgetButton okButton = new WidgetTextButton(
            "gui.zalrolio:popup_ok",
            content.getWidth() - 24, 0, 24,
            ( button ) -> {
                tryConfirm();
            }
        );
        content.addWidget( okButton );

        // Add text box for finding blocks
        m_textBox = new WidgetTextBox(
            getBlockName( defaultBlock ), 32, TextAlignment.LEFT,
            0, 0, content.getWidth() - 24 - 2,
            new WidgetTextBox.ITextBoxListener() {
                @Override
                public void onTextChanged( WidgetTextBox widget )
                {
                    refresh( widget );
                }

                @Override
                public void onFocusChanged( WidgetTextBox widget )
                {
                    refresh( widget );
                }

                @Override
                public boolean isTextValid( String text )
                {
                    // Every text is valid; a filter that matches nothing just empties the list and
                    // locks OK.
                    return true;
                }

                private void refresh( WidgetTextBox widget )
                {
                    // Searches only while the text box has focus. The list listener writes the
                    // selected name into the text box while the list has focus, and that must not
                    // start a new search.
                    if( widget.getFocus() )
                    {
                        // If the user's editing the text, search for matching blocks, and select the exact one if it exists
                        findMatchingBlocks( true );
                        // OK stays locked while the filter selects nothing, e.g. when no block name
                        // contains the text.
                        okButton.setLocked( m_listBox.getSelection() < 0 );
                    }
                }
            }
        );
        content.addWidget( m_textBox );

        // Add list box for selecting blocks
        m_listBox = new WidgetListBox(
            0, m_textBox.getRelYPosition() + m_textBox.getHeight() + 2, content.getWidth(), 7,
            new String[0],
            new IListBoxListener() {
                @Override
                public void onSelectionChanged( WidgetListBox widget )
                {
                    refresh( widget );
                }

                @Override
                public void onFocusChanged( WidgetListBox widget )
                {
                    refresh( widget );
                }

                private void refresh( WidgetListBox widget )
                {
                    // Runs on every selection change the list reports, including those made by
                    // findMatchingBlocks and by Tab, so the OK lock follows each of them.
                    okButton.setLocked( widget.getSelection() < 0 );
                    // Copies the selection into the text box only when the user isn't typing
                    // there, so typed text is never overwritten.
                    if( !m_textBox.getFocus() )
                    {
                        String selectedText = widget.getSelectedText();
                        // A null text leaves the text box as it was.
                        if( selectedText != null )
                        {
                            m_textBox.setText( selectedText );
                        }
                    }
                }
            },
            true
        );
        content.addWidget( m_listBox );

        // Representative:
        //                    | Selected Block                                [O] |
        // | Found Block                                                |v|
        // | Found Block                                                | |
        // | Found Block                                                |^|

        // Resize to fit
        resizeContent( m_listBox.getWidth(), m_listBox.getRelYPosition() + m_listBox.getHeight() );

        // Start in the text box. Gaining focus runs a search, so it comes before the default is
        // selected below and cannot replace it.
        m_textBox.setFocus( true );

        // Populate initial suggestions
        findMatchingBlocks( defaultBlock != null );
        // An exact name match may be another block with the same display name, so the default block
        // is found again by identity. If it lies past the match limit, the earlier choice stays.
        if( defaultBlock != null )
        {
            // Example: two blocks are both displayed as "Stone", at match indexes 3 and 5, and the
            // default is at 3. The search picked 5, and this loop moves the selection to 3.
            for( int i = 0; i < m_matchingBlocks.size(); ++i )
            {
                if( m_matchingBlocks.get( i ) == defaultBlock )
                {
                    m_listBox.setSelection( i );
                    break;
                }
            }
        }
        // Set once more here because a selection that did not change fires no listener, so the
        // lock would otherwise keep its last state.
        okButton.setLocked( m_listBox.getSelection() < 0 );
    }

    @Override
    public boolean keyPressed( int keyCode, int scanCode, int modifiers )
    {
        switch( keyCode )
        {
            // Tab swaps focus between text box and list. Entering the list selects the first match
            // if nothing is selected. The key still goes on to the popup afterwards.
            case GLFW.GLFW_KEY_TAB:
            {
                if( m_textBox.getFocus() )
                {
                    m_textBox.setFocus( false );
                    m_listBox.setFocus( true );
                    // Example: with matches but none selected, Tab selects index 0 and copies its
                    // name into the text box. The text box has already lost focus, so that copy
                    // does not start a search.
                    if( m_listBox.getSelection() < 0 && m_matchingBlocks.size() > 0 )
                    {
                        m_listBox.setSelection( 0 );
                        m_textBox.setText( m_listBox.getSelectedText() );
                    }
                }
                else if( m_listBox.getFocus() )
                {
                    // Refocusing the text box fires its focus listener, which searches again with
                    // the current text and reselects from the new matches.
                    m_listBox.setFocus( false );
                    m_textBox.setFocus( true );
                }
                break;
            }
        }
        return super.keyPressed( keyCode, scanCode, modifiers );
    }

    // Widget overrides
    @Override
    protected void onCancel()
    {
        // In TurtleGuiContainerSC the listener only sets popup to null.
        m_listener.onCancel( this );
    }

    @Override
    protected void onConfirm()
    {
        // Only a confirmation that went through plays the sound.
        if( tryConfirm() )
        {
            playClickSound();
        }
    }

    /**
     * Leaves the popup open and returns false when nothing is selected.
     */
    private boolean tryConfirm()
    {
        Block selectedBlock = getSelectedBlock();
        if( selectedBlock != null )
        {
            // The block comes from the list selection, not from the text box's text.
            m_listener.onConfirmation( this, selectedBlock );
            return true;
        }
        return false;
    }

    private Block getSelectedBlock()
    {
        int selection = m_listBox.getSelection();
        if( selection >= 0 )
        {
            // The index is valid because findMatchingBlocks replaces m_matchingBlocks and the
            // list's options together, index for index.
            return m_matchingBlocks.get( selection );
        }
        return null;
    }

    /**
     * Localized display name; null gives an empty name.
     */
    private String getBlockName( Block block )
    {
        if( block != null )
        {
            // This one string feeds both the filter test and the list rows, so a row copied into
            // the text box is an exact match for its own block.
            return block.func_235333_g_().getString();
        }
        return "";
    }

    /**
     * Rebuilds the matches in registry order, using a
     * case-insensitive substring test. It prefers the last exact name match, then the first match,
     * then -1 when there are none.
     */
    private void findMatchingBlocks( boolean selectFirstMatch )
    {
        m_matchingBlocks.clear();

        int match = -1;
        int i = 0;
        // Lower-casing both sides makes the test case-insensitive. An empty filter is contained in
        // every name, so it matches the first 128 blocks of the registry.
        String filter = m_textBox.getText().toLowerCase();
        for( Block block : Registry.field_212618_g )
        {
            if( block != null )
            {
                String name = getBlockName( block ).toLowerCase();
                if( name.contains( filter ) )
                {
                    m_matchingBlocks.add( block );
                    if( name.equals( filter ) )
                    {
                        // i counts only matches, so match indexes m_matchingBlocks; a later exact
                        // match overwrites an earlier one.
                        match = i;
                    }
                    i++;
                    // Checked after adding, so at most 128 entries; an exact match beyond that is
                    // never seen.
                    if( m_matchingBlocks.size() >= MATCHING_BLOCKS_LIMIT )
                    {
                        break;
                    }
                }
            }
        }
        // Example: the filter "stone" matches "Cobblestone", "Stone", "Stone Bricks" in that order
        // and selects 1, the exact match. "ston" has no exact match and selects 0, and no matches
        // leaves -1.
        if( match < 0 && m_matchingBlocks.size() > 0 )
        {
            match = 0;
        }
        // Names are fetched again because the loop kept only lower-cased copies.
        String[] names = new String[m_matchingBlocks.size()];
        for( int j = 0; j < names.length; j++ )
        {
            Block block = m_matchingBlocks.get( j );
            names[j] = getBlockName( block );
        }
        // Options are set before the selection so the index is valid for the new list.
        // setSelection fires only when the index changes, so a new list with the same index
        // notifies nobody.
        m_listBox.setOptions( names );
        if( selectFirstMatch )
        {
            m_listBox.setSelection( match );
        }
    }
}
