/*
 * Draws a single-selection list of strings as 11 pixel rows, with an optional scrollbar in the
 * rightmost 7 pixels. A selection of -1 means nothing is selected. The selection changes through
 * clicks, the up and down arrows, or setSelection, and each real change of selection or focus is
 * reported to the listener. The scrollbar lives beside the list in the parent's coordinates: this
 * widget hands it the same parent and keeps it at its right edge. It forwards mouse events to the
 * scrollbar translated to the scrollbar's origin, and turns the scrollbar's pixel position into a
 * first visible row. Locking stops clicks and arrow keys from changing the selection, but not
 * focus changes or direct setSelection calls.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.glfw.GLFW;

public class WidgetListBox extends Widget
{
    // Constants
    public static final ResourceLocation widgets = new ResourceLocation( SCGlobal.MOD_ID, "textures/gui/widgets.png" );

    // State
    private String[] m_options;
    private int m_visibleRows;
    private int m_selection;

    private boolean m_locked;
    private boolean m_focus;

    private IListBoxListener m_listener;

    private PopupScrollbarWidget m_scrollbar;

    // Constructor
    public WidgetListBox( int x, int y, int w, int visibleRows, String[] options, IListBoxListener listener, boolean scrollbar )
    {
        // Each row is 11 pixels, plus a 1 pixel border at top and bottom. For example, 7 rows give
        // a height of 79.
        super( x, y, w, visibleRows * 11 + 2 );

        m_options = options;
        m_visibleRows = visibleRows;

        m_focus = false;
        m_selection = -1;
        m_locked = false;

        m_listener = listener;

        if( scrollbar )
        {
            // The scroll area height is max(options, rows) times 11. With fewer options than rows,
            // the content is no taller than the view and there is nothing to scroll.
            m_scrollbar = new PopupScrollbarWidget( getWidth() - 7, 1, getHeight() - 2, getWidth() - 9, Math.max( m_options.length, m_visibleRows ) * 11 );
            // One wheel step moves by 11 pixels, which is one row.
            m_scrollbar.setAllowScrollWheel( true, 11 );
        }
    }

    public void setLocked( boolean locked )
    {
        m_locked = locked;
    }

    public int getSelection()
    {
        return m_selection;
    }

    public void setSelection( int selection )
    {
        // The listener fires only on a real change; setting the current index again does nothing.
        if( m_selection != selection )
        {
            m_selection = selection;
            notifySelectionChanged();
        }
    }

    public String getSelectedText()
    {
        if( m_selection >= 0 )
        {
            return m_options[m_selection];
        }
        return null;
    }

    public void setOptions( String[] options )
    {
        m_options = options;
        // An index that is still in range is kept even though it now names a different string.
        // Neither path here notifies the listener.
        if( m_selection >= m_options.length )
        {
            m_selection = -1;
        }
        if( m_scrollbar != null )
        {
            m_scrollbar.setScrollAreaHeight( Math.max( m_options.length, m_visibleRows ) * 11 );
        }
    }

    public boolean getFocus()
    {
        return m_focus;
    }

    public void setFocus( boolean focus )
    {
        if( m_focus != focus )
        {
            m_focus = focus;
            notifyFocusChanged();
        }
    }

    private int getScroll()
    {
        if( m_scrollbar != null )
        {
            // Integer division turns pixels into whole rows. For example, a scroll position of 25
            // gives row 2.
            return ( m_scrollbar.getScrollPosition() / 11 );
        }
        return 0;
    }

    // Widget overrides
    @Override
    public void setParent( Widget parent )
    {
        super.setParent( parent );
        if( m_scrollbar != null )
        {
            // The scrollbar shares this widget's parent, so its relative position is in the same
            // coordinates as the list's. setPosition relies on that when it places the scrollbar.
            m_scrollbar.setParent( parent );
        }
    }

    @Override
    public void setPosition( int x, int y )
    {
        super.setPosition( x, y );
        if( m_scrollbar != null )
        {
            m_scrollbar.setPosition( getRelXPosition() + getWidth() - 7, getRelYPosition() + 1 );
        }
    }

    @Override
    public void resize( int w, int h )
    {
        super.resize( w, h );
        if( m_scrollbar != null )
        {
            m_scrollbar.resize( m_scrollbar.getWidth(), getHeight() - 2 );
        }
    }

    @Override
    public boolean mouseScrolled( double mouseX, double mouseY, double scrollDelta )
    {
        // Only the scrollbar reacts to the wheel. Without a scrollbar the event is reported as
        // unhandled.
        return m_scrollbar != null && m_scrollbar.mouseScrolled( mouseX - m_scrollbar.getRelXPosition(), mouseY - m_scrollbar.getRelYPosition(), scrollDelta );
    }

    @Override
    public boolean mousePressed( int mouseX, int mouseY, int mouseButton )
    {
        boolean handled = false;
        if( m_scrollbar != null )
        {
            // The scrollbar sees the press first, and its result is OR-ed into the return value.
            handled |= m_scrollbar.mousePressed( mouseX - m_scrollbar.getRelXPosition(), mouseY - m_scrollbar.getRelYPosition(), mouseButton );
        }
        if( mouseButton == 0 )
        {
            // The hit area excludes the 1 pixel border and, when present, the scrollbar column.
            if( mouseX >= 1 && mouseX < getWidth() - ( m_scrollbar != null ? 7 : 1 ) && mouseY >= 1 && mouseY < getHeight() - 1 )
            {
                setFocus( true );
                if( !m_locked )
                {
                    // Converts the click position to a row. For example, mouseY 24 gives (24 - 1)
                    // / 11 = 2, and with a scroll of 3 the clicked index is 5. Clicks below the
                    // last option are ignored.
                    int clickedIndex = getScroll() + ( mouseY - 1 ) / 11;
                    if( clickedIndex >= 0 && clickedIndex < m_options.length )
                    {
                        setSelection( clickedIndex );
                    }
                }
                // A left click inside the list is consumed even when the list is locked.
                return true;
            }
            else
            {
                // A click outside takes focus away but still returns whatever the scrollbar
                // reported.
                setFocus( false );
            }
        }
        return handled;
    }

    @Override
    public boolean mouseReleased( int mouseX, int mouseY, int mouseButton )
    {
        if( m_scrollbar != null )
        {
            return m_scrollbar.mouseReleased( mouseX - m_scrollbar.getRelXPosition(), mouseY - m_scrollbar.getRelYPosition(), mouseButton );
        }
        return false;
    }

    @Override
    public void mouseMoved( int mouseX, int mouseY )
    {
        if( m_scrollbar != null )
        {
            m_scrollbar.mouseMoved( mouseX - m_scrollbar.getRelXPosition(), mouseY - m_scrollbar.getRelYPosition() );
        }
    }

    @Override
    public boolean keyPressed( int keyCode, int scanCode, int modifiers )
    {
        if( m_focus )
        {
            switch( keyCode )
            {
                case GLFW.GLFW_KEY_DOWN:
                {
                    // Down from -1 selects row 0 and stops at the last row. Up stops at row 0, so
                    // it does nothing when there is no selection. Both keys are consumed while
                    // focused, even when locked.
                    if( !m_locked && m_selection < m_options.length - 1 )
                    {
                        setSelection( m_selection + 1 );
                    }
                    return true;
                }
                case GLFW.GLFW_KEY_UP:
                {
                    if( !m_locked && m_selection > 0 )
                    {
                        setSelection( m_selection - 1 );
                    }
                    return true;
                }
            }
        }
        return super.keyPressed( keyCode, scanCode, modifiers );
    }

    @Override
    public void draw( MatrixStack matrixStack, Minecraft mc, int xLeftTop, int yLeftTop, int mouseX, int mouseY )
    {
        int scroll = getScroll();

        // Draw border
        drawInsetBorder( matrixStack, xLeftTop, yLeftTop, getWidth(), getHeight() );

        // Draw background
        func_238468_a_( matrixStack, xLeftTop + 1, yLeftTop + 1, xLeftTop + getWidth() - ( m_scrollbar != null ? 7 : 1 ), yLeftTop + getHeight() - 1, 0xff191919, 0xff191919 );

        // Draw highlight
        if( m_selection >= scroll && m_selection < scroll + m_visibleRows )
        {
            int barColour = ( m_focus ? 0xffffffff : 0xff7f7f7f );
            func_238468_a_(
                matrixStack,
                xLeftTop + 1, yLeftTop + 1 + ( m_selection - scroll ) * 11,
                xLeftTop + getWidth() - ( m_scrollbar != null ? 7 : 1 ), yLeftTop + 1 + ( m_selection + 1 - scroll ) * 11,
                barColour, barColour
            );
        }

        // Draw scrollbar
        if( m_scrollbar != null )
        {
            m_scrollbar.draw(
                matrixStack, mc,
                xLeftTop + m_scrollbar.getRelXPosition(), yLeftTop + m_scrollbar.getRelYPosition(),
                mouseX - m_scrollbar.getRelXPosition(), mouseY - m_scrollbar.getRelYPosition()
            );
        }

        // Draw text
        for( int y = 0; y < m_visibleRows; y++ )
        {
            int index = y + scroll;
            if( index >= 0 && index < m_options.length )
            {
                int textStartX = xLeftTop + 3;
                int textStartY = yLeftTop + y * 11 + 3;
                String text = m_options[index];
                // The selected row's text is drawn dark so it stands out against the highlight
                // bar.
                int textColour = ( index == m_selection ? 0x191919 : SCGlobal.GUI_COLOR_WHITE );
                drawString( matrixStack, text, textStartX, textStartY, textColour );
            }
        }
    }

    @Override
    public void drawForeground( Minecraft mc, int xOrigin, int yOrigin, int mouseX, int mouseY )
    {
        if( m_scrollbar != null )
        {
            m_scrollbar.drawForeground( mc, xOrigin, yOrigin, mouseX, mouseY );
        }
    }

    // Internal methods
    private void notifyFocusChanged()
    {
        if( m_listener != null )
        {
            m_listener.onFocusChanged( this );
        }
    }

    private void notifySelectionChanged()
    {
        if( m_listener != null )
        {
            m_listener.onSelectionChanged( this );
        }
    }
}
