/*
 * A TextLine that opens ProfileView's copy menu on repeated key events inside its bounds and
 * otherwise defers to TextLine. Coordinates are local: contains accepts 0 ≤ x < width and 0 ≤ y <
 * height, so with a width of 100, x=99 passes and x=100 fails. The menu is placed by adding the
 * local point to the username field's absolute position. Events outside the bounds return false
 * unhandled.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.boot.input.Measured;

class SelectableTextField extends TextLine {
	final ProfileView profileView;
	final Menu menu;
	
	SelectableTextField(ProfileView profileView, Index index, Menu menu) {
		super(index);
		this.profileView = profileView;
		this.menu = menu;
	}

	@Override
	public boolean contains(int x, int y) {
		return (x >= 0 && x < this.getWidth() && y >= 0 && y < this.getHeight());
	}

	@Override
	public boolean handleKey(boolean pressed, boolean isRepeat, int x, int y) {
		// check whether we're consuming this one
		if (this.contains(x, y)) {
			if (isRepeat) {
				// show menu at current mouse coordinates
				profileView.layout.showMenu(menu, profileView.usernameField.getAbsoluteX() + x, profileView.usernameField.getAbsoluteY() + y);
				return true;
			} else {
				return super.handleKey(pressed, isRepeat, x, y);
			}
			
		} else {
			return false;
		}
	}

	@Override
	public boolean handleMouse(int button, boolean pressed, float delta, int x, int y, Measured measured) {
		// Uses TextLine's own contains, not the bounds override above.
		if (super.contains(x, y)) {
			return super.handleMouse(button, pressed, delta, x, y, measured);
		} else {
			return false;
		}
	}
}
