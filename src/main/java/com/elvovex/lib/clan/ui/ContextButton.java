/*
 * Button that opens the presenter's copy menu when pressed and refreshes the lobby highlight on
 * each draw. handleKey treats its key and repeat arguments as a point inside the panel, and adds
 * the panel's position to place the menu.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.listener.ButtonModel;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.ui.select.Menu;

class ContextButton extends Button2 {

	final CopyableSelectionPresenter owner;
	final Menu menu;

	ContextButton(CopyableSelectionPresenter owner, ButtonModel node, Menu menu) {
		super(node);
		this.owner = owner;
		this.menu = menu;
	}

	@Override
	public void draw(Timing time) {
		super.draw(time);
		// Re-checking on every draw lets a change in lobby membership show without a new
		// selection.
		this.owner.updateHighlight();
	}

	@Override
	public boolean handleKey(boolean keyboard, boolean down, int key, int repeat) {
		if (this.contains(key, repeat)) {
			if (down && (this.owner.currentItem != null)) { // only open if there is an item
				// The menu is placed at the panel's X and Y plus the local point, for example a
				// panel at 100,50 pressed at 10,5 opens it at 110,55.
				this.owner.panel.showMenu(menu, owner.panel.getX() + key, owner.panel.getY() + repeat);
				return true;
			} else {
				// Releases, and presses with no picture, fall back to normal button handling.
				return super.handleKey(keyboard, down, key, repeat);
			}
		} else {
			// Points outside the button are not consumed, so other elements can handle them.
			return false;
		}
	}

	@Override
	public boolean handleMouse(int id, boolean left, float delta, int x, int y, Measured timing) {
		if (super.contains(x, y)) {
			return super.handleMouse(id, left, delta, x, y, timing);
		} else {
			return false;
		}
	}

}
