/*
 * Image area of the pager. A key release inside it opens the Save As menu at the release point.
 * Other input reaches the superclass only when it falls within its bounds.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.view.layout.DualDrawableFrame;

class PagerMenu extends DualDrawableFrame {
	
	final ImagePagerImpl pager;
	final Menu menu;
	
	PagerMenu(ImagePagerImpl pager, Menu menu) {
		this.pager = pager;
		this.menu = menu; 
	}
	
	@Override
	public boolean handleKey(boolean pressed, boolean released, int x, int y) {
		// All three must hold: not disabled, inside, and released; a press or an outside release
		// does not open the menu.
		if ((getEnabledState() != ButtonState.DISABLED) && isInBounds(x, y) && released) {
			// pager.imageView is this same view; adding its absolute origin to the local point
			// places the menu where the release happened.
			pager.imageView.addFrameAt(menu, pager.imageView.getAbsoluteX() + x, pager.imageView.getAbsoluteY() + y);
			return true;
		} else {
			// Input outside returns false without reaching the superclass.
			return isInBounds(x, y)? super.handleKey(pressed, released, x, y): false; 
		}
	}

	@Override
	public boolean handleMouse(int gesture, boolean down, float time, int x, int y, Measured stats) {
		return isInBounds(x, y)? super.handleMouse(gesture, down, time, x, y, stats): false;
	}
	
	public boolean isInBounds(int x, int y) {
		// Bounds are half-open: on a 100 by 50 view, (99, 49) is inside and (100, 0) is not.
		return (x >= 0) && (y >= 0) && (x < getWidth()) && (y < getHeight());
	}

}
