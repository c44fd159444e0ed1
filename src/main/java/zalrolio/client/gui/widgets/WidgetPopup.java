/*
 * Provides a panel that holds its content in an inner container, inset 3 pixels from the left and
 * 7 pixels from the top. The outer size is always the content size plus 6 in width and 10 in
 * height. A click outside the popup or the Escape key calls onCancel, and either Enter key calls
 * onConfirm. Both hooks do nothing here, so subclasses supply the behaviour.
 */
package zalrolio.client.gui.widgets;

import org.lwjgl.glfw.GLFW;

public class WidgetPopup extends WidgetPanel
{
    private WidgetContainer content;

    public WidgetPopup( int x, int y, int contentWidth, int contentHeight )
    {
        // For example, content of 180 by 18 gives a popup of 186 by 28.
        super( x, y, contentWidth + 6, contentHeight + 10 );
        content = new WidgetContainer( 3, 7, contentWidth, contentHeight );
        addWidget( content );
    }

    public WidgetContainer getContent()
    {
        return content;
    }

    public void resizeContent( int w, int h )
    {
        // Adds the margins. The resize override then takes them off again, so the content ends up
        // exactly w by h.
        resize( w + 6, h + 10 );
    }

    // Widget overrides
    @Override
    public boolean mousePressed( int mouseX, int mouseY, int mouseButton )
    {
        // Children receive the press first. A press outside the bounds also cancels the popup and
        // counts as handled.
        boolean handled = super.mousePressed( mouseX, mouseY, mouseButton );
        if( mouseX < 0 || mouseX >= getWidth() || mouseY < 0 || mouseY >= getHeight() )
        {
            onCancel();
            return true;
        }
        return handled;
    }

    @Override
    public boolean keyPressed( int keyCode, int scanCode, int modifiers )
    {
        switch( keyCode )
        {
            case GLFW.GLFW_KEY_ESCAPE:
            {
                onCancel();
                break;
            }
            case GLFW.GLFW_KEY_ENTER:
            case GLFW.GLFW_KEY_KP_ENTER:
            {
                onConfirm();
                break;
            }
            default:
            {
                super.keyPressed( keyCode, scanCode, modifiers );
                break;
            }
        }
        // Every key is reported as handled, so the popup consumes all keys, including ones nothing
        // reacted to.
        return true;
    }

    @Override
    public void resize( int w, int h )
    {
        super.resize( w, h );
        content.resize( w - 6, h - 10 );
    }

    protected void onCancel()
    {

    }

    protected void onConfirm()
    {

    }
}
