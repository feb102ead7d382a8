/*
 * Places a menu's first child centered on the owner's view position and paints the owner's
 * background around it. paint() computes and sets the child's bounds, clamped to the root window.
 * paint(TimedMedia) reads those bounds back and widens them by owner.spacing, so the first must
 * run before the second for the frame to match. setContent or setMenu must supply the
 * MenuController first, since both paint methods read its child 0.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.MenuController;
import com.elvovex.lib.ui.form.control.PaintHandle;

public class CenteredMenuLayer implements PaintHandle {
	
	final PanelTheme owner;
	
	// ----------------------------------------------------------------------------------------------
	
	private MenuController menu;
	
	public CenteredMenuLayer(PanelTheme owner) {
		this.owner = owner;
	}
	
	// ----------------------------------------------------------------------------------------------
	
	@Override
    public void setContent(Surface element) {
		setMenu((MenuController) element);
    }

	// ----------------------------------------------------------------------------------------------
	
	public void setMenu(MenuController menu) {
		this.menu = menu;
	}
	
	@Override
	public final int getPreferredWidth() {
		// Zero, so this layer adds no size of its own to layout; the column and row variants
		// return the same.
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
	
	// ----------------------------------------------------------------------------------------------
	
	@Override
    public void paint() {
		// determine the size
		Element selection = menu.getChildAt(0);
		int w = selection.getPreferredWidth();
		int h = selection.getRowHeight(w);
		// adjust the position
		int x = owner.view.getPosX() - w / 2;
		// The left clamp runs first, and the right-edge clamp applies only when x is not negative.
		// Example: posX 780, w 200 and window width 800 give x 680; 880 > 800, so x becomes 600.
		if (x < 0) {
			x = 0;
		} else {
			if (x + w > menu.getRootWindow().getWidth()) {
				x = menu.getRootWindow().getWidth() - w;
			}
		}
		int y = owner.view.getPosY() - h / 2;
		if (y < 0) {
			y = 0;
		} else {
			if (y + h > menu.getRootWindow().getHeight()) {
				y = menu.getRootWindow().getHeight() - h;
			}
		}
		selection.setBounds(x, y, w, h);
    }

	@Override
	public void paint(TimedMedia media) {
		// draw the panel
		Element selection = menu.getChildAt(0);
		int x = selection.getX() - owner.spacing.getLeft();
		int y = selection.getY() - owner.spacing.getTop();
		int w = selection.getWidth() + owner.spacing.getLeft() + owner.spacing.getRight();
		int h = selection.getHeight() + owner.spacing.getTop() + owner.spacing.getBottom();
		double time = media.getSeconds();
		owner.background.drawScaledRotated(media, x, y, w, h, time);
	}
	
	@Override
	public void tick(TimedMedia media) {
	}
	
}
