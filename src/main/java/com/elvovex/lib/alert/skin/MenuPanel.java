/*
 * Holds a panel skin's settings, copied from a MenuPanelStyle, and hands out MenuPanelLayer
 * cursors that read them. The layer clamps the size with panelMinimum and panelMaximum. It keeps
 * the panel inside the window with panelPadding and pads the drawn frame by it, draws panel as
 * that frame, and centers on menu's position. menu is set through setContent and must be set
 * before a layer lays out. paint does nothing here; drawing happens in the layer.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.Panel;
import com.elvovex.lib.ui.form.control.BlinkHandle;
import com.elvovex.lib.ui.form.control.CursorHolder;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;

public class MenuPanel implements CursorHolder {
		
	public static final TextMetrics TYPE = new TextMetrics();

	@Override
    public void setContent(Surface element) {
		setMenu((Panel) element);
    }
	
	// ----------------------------------------------------------------------------------------------
	
    /** Panel style */
	Panel menu;
	private AnimationFactory transition;
    Picture panel;
    Insets panelPadding;
	Dimension panelMinimum; 
	SizeLimit panelMaximum;

	// ----------------------------------------------------------------------------------------------
	
	public MenuPanel(ViewSpecParser skin) {
		// Looks the style up under TYPE; whatever is stored there must be a MenuPanelStyle or the
		// cast throws ClassCastException.
		this((MenuPanelStyle) skin.get(TYPE));
	}
	
	public MenuPanel(MenuPanelStyle style) {
		this.transition = style.transition;
    	this.panel = style.panel; 
        this.panelPadding = style.panelPadding;
        this.panelMinimum = style.panelMinimum;
        this.panelMaximum = style.panelMaximum;
	}
	
	// ----------------------------------------------------------------------------------------------
	
	public void setMenu(Panel menu) {
		this.menu = menu;
	}
	
	// ----------------------------------------------------------------------------------------------
	
	/**
	 * Returns the animation for this layer.
	 */
	@Override 
	public Animation getBounds() {
		// Each call builds a new animation from the style's factory.
		return transition.create();
	}
	
	// ----------------------------------------------------------------------------------------------

	@Override
	public void paint(TimedMedia media) {
	}
	
	// ----------------------------------------------------------------------------------------------

	@Override 
	public BlinkHandle getCursor() {
		// Returns a new layer on each call, and every one shares this panel's settings.
		return new MenuPanelLayer(this);
	}
	
}
