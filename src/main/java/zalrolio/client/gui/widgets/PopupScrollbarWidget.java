/*
 * A 6-pixel-wide vertical scrollbar. Its shared state is barPercentage, a fraction from 0 to 1.
 * The mouse wheel and dragging each change it and recompute the bar's pixel position, and
 * getScrollPosition maps it to a content offset. The bar's height is the track height scaled by
 * how much of the scroll area is visible. For example, a 100-pixel track over a 400-pixel area
 * gives a 25-pixel bar. At 0.5 the bar sits at 37 and the scroll position is round(0.5 * 300) =
 * 150.
 */
package zalrolio.client.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;

import zalrolio.SCGlobal;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class PopupScrollbarWidget extends Widget {
	public static final ResourceLocation widgets = new ResourceLocation( SCGlobal.MOD_ID, "textures/gui/widgets.png" );

    private int m_scrollAreaWidth;
    private int m_scrollAreaHeight;

    private int m_barHeight;
    private int m_barPosition;
    private float barPercentage;
    private boolean m_dragging;
    private int m_dragOffsetY;
    
    /**
     * The wheel stays off until setAllowScrollWheel turns it on; the step defaults to 16 pixels.
     */
    private boolean m_allowScrollWheel;
    private int m_scrollWheelStep;

    public PopupScrollbarWidget( int x, int y, int height, int scrollAreaWidth, int scrollAreaHeight ){
        super(x, y, 6, height);

        m_scrollAreaWidth = scrollAreaWidth;
        m_scrollAreaHeight = scrollAreaHeight;

        m_barHeight = getHeight() * getHeight() / m_scrollAreaHeight;
        m_barPosition = 0;
        barPercentage = 0;
        m_dragging = false;
        m_dragOffsetY = 0;
        
        m_allowScrollWheel = false;
        m_scrollWheelStep = 16;
    }
    
    public void setAllowScrollWheel( boolean allowScrollWheel, int scrollWheelStep )
    {
        m_allowScrollWheel = allowScrollWheel;
        m_scrollWheelStep = scrollWheelStep;
    }
    
    /**
     * Converts the fraction into pixels of content hidden above the view: 0 is the top and 1 is
     * scrollAreaHeight minus the track height.
     */
    public int getScrollPosition()
    {
        return Math.round(barPercentage*(m_scrollAreaHeight - getHeight()));
    }
    
    @Override
    public void resize( int w, int h )
    {
        super.resize(w, h);
        m_barHeight = getHeight() * getHeight() / m_scrollAreaHeight;
    }

    /**
     * The hit area extends m_scrollAreaWidth to the left, so the wheel also works while the
     * pointer is over the scrolled content. The method returns true even when it ignores the
     * event.
     */
    @Override
    public boolean mouseScrolled( double mouseX, double mouseY, double scrollDelta )
    {
        if( scrollDelta != 0 &&
            m_allowScrollWheel &&
            mouseX >= -m_scrollAreaWidth && mouseX < getWidth() &&
            mouseY >= 0 && mouseY < getHeight() )
        {
            // One wheel notch moves the view by m_scrollWheelStep pixels of content, expressed as
            // a fraction. With 16 over 400 that is 0.04. A positive delta scrolls up.
            float step = (float)m_scrollWheelStep / m_scrollAreaHeight;

            barPercentage += (scrollDelta > 0) ? -step : step;
            if(barPercentage < 0)
                barPercentage = 0;
            else if(barPercentage > 1)
                barPercentage = 1;

            m_barPosition = (int)(barPercentage * (getHeight() - m_barHeight));
        }
        return true;
    }

    @Override
    public void mouseMoved( int mouseX, int mouseY )
    {
        if( m_dragging )
        {
            // Work out our position
            int newBarPosition = mouseY - m_dragOffsetY;
            m_barPosition = Math.max( 0, Math.min( newBarPosition, getHeight() - m_barHeight ) );
            barPercentage = (float)m_barPosition / (getHeight() - m_barHeight);
        }
    }

    /**
     * A press only starts a drag with the left button, and only on the bar itself, not on the
     * track.
     */
    @Override
    public boolean mousePressed( int mouseX, int mouseY, int mouseButton )
    {
        if( mouseButton == 0 &&
            mouseX >= 0 && mouseX < getWidth() &&
            mouseY >= m_barPosition && mouseY < m_barPosition + m_barHeight )
        {
            m_dragging = true;
            // Keeps the grab point under the pointer, so the bar does not jump to the cursor when
            // dragging starts.
            m_dragOffsetY = mouseY - m_barPosition;
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseReleased( int mouseX, int mouseY, int mouseButton )
    {
        if( mouseButton == 0 )
        {
            m_dragging = false;
            return true;
        }
        return false;
    }

    /**
     * Maps a content offset to a bar position, rounding up, then clamps it to the track. For
     * example, 150 on a 100-pixel track over 400 gives (15000 + 399) / 400 = 38 and a fraction of
     * 38 / 75.
     */
    public void setScrollPosition( int newScrollPosition )
    {
        int newBarPosition = (newScrollPosition*getHeight() + m_scrollAreaHeight - 1) / m_scrollAreaHeight;
        m_barPosition = Math.max( 0, Math.min( newBarPosition, getHeight() - m_barHeight ) );
        barPercentage = (float)m_barPosition / (getHeight() - m_barHeight);
    }

    /**
     * The old offset is read before the height changes, so the same content stays in view after
     * the bar is resized.
     */
    public void setScrollAreaHeight( int newScrollAreaHeight )
    {
        if( m_scrollAreaHeight != newScrollAreaHeight )
        {
            int oldScrollPos = getScrollPosition();
            m_scrollAreaHeight = newScrollAreaHeight;
            m_barHeight = getHeight() * getHeight() / m_scrollAreaHeight;
            setScrollPosition( oldScrollPos );
        }
    }

    /**
     * The first call draws the track. The other three build the bar from a one-pixel top row, a
     * middle of m_barHeight - 2 rows and a one-pixel bottom row, so the bar can stretch to any
     * height.
     */
    @Override
    public void draw(MatrixStack matrixStack, Minecraft minecraft, int xLeftTop, int yLeftTop, int mouseX, int mouseY ) {
        minecraft.func_110434_K().func_110577_a(widgets);

        func_238474_b_(matrixStack, xLeftTop, yLeftTop, getWidth(), 0, getWidth(), getHeight());
        func_238474_b_(matrixStack, xLeftTop, yLeftTop + m_barPosition, 0, 0, getWidth(), 1);
        func_238474_b_(matrixStack, xLeftTop, yLeftTop + m_barPosition + 1, 0, 1, getWidth(), m_barHeight - 2);
        func_238474_b_(matrixStack, xLeftTop, yLeftTop + m_barPosition + m_barHeight - 1, 0, 255, getWidth(), 1);
    }
}
