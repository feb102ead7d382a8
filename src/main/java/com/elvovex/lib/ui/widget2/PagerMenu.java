package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.view.ControlBase;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.select.Menu;

/**
 * Image area that opens the save menu when a press is released inside it.
 */
class PagerMenu extends ControlBase {
	
	final ImagePagerImpl pager;
	final Menu menu;
	
	PagerMenu(ImagePagerImpl pager, Menu menu) {
		this.pager = pager;
		this.menu = menu; 
	}
	
	public boolean onClick(boolean pressed, boolean released, int x, int y) {
		// Disabled controls and out-of-bounds events skip the menu; the event then reaches the
		// base class only when inside bounds.
		if ((getState() != ButtonState.DISABLED) && isInBounds(x, y) && released) {
			// The menu is placed at the click point converted from local to absolute screen
			// coordinates.
			pager.imageView.showMenu(menu, pager.imageView.getAbsoluteX() + x, pager.imageView.getAbsoluteY() + y);
			return true;
		} else {
			return super.isInBounds(x, y)? super.onClick(pressed, released, x, y): false; 
		}
	}

	public boolean onGesture(int gesture, boolean down, float time, int x, int y, Measured stats) {
		return super.isInBounds(x, y)? super.onGesture(gesture, down, time, x, y, stats): false;
	}
	
	/**
	 * Local coordinates, with the top-left edge included and the width and height excluded.
	 */
	public boolean isInBounds(int x, int y) {
		return (x >= 0) && (y >= 0) && (x < getWidth()) && (y < getHeight());
	}

}
