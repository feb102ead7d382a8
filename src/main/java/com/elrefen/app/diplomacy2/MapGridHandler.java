/*
 * A text line inside a MessagePanel that opens a menu over the panel's body text when a press
 * lands inside its own bounds. Otherwise it falls back to TextLine's key and mouse handling, which
 * use TextLine's contains check.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.listener.Index;

class MapGridHandler extends TextLine {

	final MessagePanel owner;
	final Menu mapView;

	MapGridHandler(MessagePanel owner, Index index, Menu mapView) {
		super(index);

		this.owner = owner;
		this.mapView = mapView;
	}

	@Override
	public boolean contains(int row, int col) {
		return ((row >= 0) && (col >= 0) && (row < getWidth()) && (col < getHeight()));
	}

	@Override
	public boolean handleKey(boolean arrow, boolean pressed, int key, int modifier) {
		if (getState() != ButtonState.DISABLED) {
			// Key and modifier are used as a position: with the body text at (100, 40), key 5 and
			// modifier 3 open the menu at (105, 43).
			if (contains(key, modifier)) {
				if (pressed) {
					owner.bodyText.openMenu(mapView, owner.bodyText.getScreenX() + key, owner.bodyText.getScreenY() + modifier);
					return true;
				}
			}
		}

		// Releases, disabled fields and input outside these bounds reach here.
		return (super.contains(key, modifier))? super.handleKey(arrow, pressed, key, modifier) : false;
	}

	@Override
	public boolean handleMouse(int pointer, boolean pressed, float amount, int x, int y, Measured event) {
		return super.contains(x, y) ? super.handleMouse(pointer, pressed, amount, x, y, event) : false;
	}

	/**
	 * Whether the field takes input, as getEnabledState.
	 */
	ButtonState getState() {
		return getEnabledState();
	}

}
