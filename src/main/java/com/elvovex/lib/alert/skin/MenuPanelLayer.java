/*
 * Sizes and places a panel's first child, then paints the panel picture around it. blink clamps
 * the child's preferred size between the owner's minimum and maximum and centers it on the owner's
 * menu position. It also keeps the child inside the root window less panelPadding; paint widens
 * the resulting bounds by the same padding. Two menu objects are involved: the owner's Panel
 * supplies the center, and this layer's PanelController supplies the child and window, so both
 * must be set.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.PanelController;
import com.elvovex.lib.ui.form.control.BlinkHandle;

public class MenuPanelLayer implements BlinkHandle {
	
	final MenuPanel owner;
	
	// ----------------------------------------------------------------------------------------------
	
	private PanelController menu;
	
	public MenuPanelLayer(MenuPanel owner) {
		this.owner = owner;
	}
	
	// ----------------------------------------------------------------------------------------------
	
	@Override
    public void setContent(Surface element) {
		setMenu((PanelController) element);
    }

	// ----------------------------------------------------------------------------------------------
	
	public void setMenu(PanelController menu) {
		this.menu = menu;
	}
	
	@Override
	public final int getPreferredWidth() {
		// Zero, so the layer adds no size of its own to layout.
		return 0;
	}
	
	@Override
    public final int getColumnWidth(int column) {
	    return getPreferredWidth();
    }

	@Override
	public final int getPreferredHeight() {
		return 0;
	}
	
	@Override
    public final int getRowHeight(int row) {
	    return getPreferredHeight();
    }
	
	@Override
	public void blink() {
		
		// adjust the size
		Element selection = menu.getChildAt(0);
		if (selection != null) {
			int w = selection.getPreferredWidth();
			// Example: minimum 100 and maximum 400 turn a preferred width of 50 into 100, and one
			// of 500 into 400.
			if (w < owner.panelMinimum.getWidth()) {
				w = owner.panelMinimum.getWidth();
			} else {
				if (w > owner.panelMaximum.getWidth()) {
					w = owner.panelMaximum.getWidth();
				}
			}
			// Height is asked for with the clamped width and then clamped the same way.
			int h = selection.getRowHeight(w);
			if (h < owner.panelMinimum.getHeight()) {
				h = owner.panelMinimum.getHeight();
			} else {
				if (h > owner.panelMaximum.getHeight()) {
					h = owner.panelMaximum.getHeight();
				}
			}
			
			// adjust the position
			int x = owner.menu.getPosX() - w / 2;
			// Example: padding 10 on each side, window width 800, w 200. posX 90 gives x -10,
			// raised to 10; posX 750 gives x 650, and 850 > 790 moves it to 590.
			if (x < owner.panelPadding.getLeft()) {
				x = owner.panelPadding.getLeft();
			} else {
				if (x + w > menu.getRootWindow().getWidth() - owner.panelPadding.getRight()) {
					x = menu.getRootWindow().getWidth() - owner.panelPadding.getRight() - w;
				}
			}
			int y = owner.menu.getPosY() - h / 2;
			if (y < owner.panelPadding.getTop()) {
				y = owner.panelPadding.getTop();
			} else {
				if (y + h > menu.getRootWindow().getHeight() - owner.panelPadding.getBottom()) {
					y = menu.getRootWindow().getHeight() - owner.panelPadding.getBottom() - h;
				}
			}
			selection.setBounds(x, y, w, h);
		}
	}
	
	@Override
	public void paint(TimedMedia media) {
		Element selection = menu.getChildAt(0);
		if (selection != null) {
			// draw inside selection (when selection exists)...
			int x = selection.getX() - owner.panelPadding.getLeft();
			int y = selection.getY() - owner.panelPadding.getTop();
			int w = selection.getWidth() + owner.panelPadding.getLeft() + owner.panelPadding.getRight();
			int h = selection.getHeight() + owner.panelPadding.getTop() + owner.panelPadding.getBottom();
			double time = media.getSeconds();
			owner.panel.drawScaledRotated(media, x, y, w, h, time);
		} else {
			// draw in the center of the window (if no selection)...
			int x = menu.getRootWindow().getWidth() / 2 - owner.panelPadding.getLeft();
			int y = menu.getRootWindow().getHeight() / 2 - owner.panelPadding.getTop();
			int w = owner.panelPadding.getLeft() + owner.panelPadding.getRight();
			int h = owner.panelPadding.getTop() + owner.panelPadding.getBottom();
			double time = media.getSeconds();
			owner.panel.drawScaledRotated(media, x, y, w, h, time);
		}
	}
	
	@Override
	public void tick(TimedMedia media) {
	}
	
}
