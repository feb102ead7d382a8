/*
 * Message text element of a chat row that claims every hit inside its own bounds. TranslatePopup
 * sees drags and long presses before the base button handles them.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.translate.menu.TranslatePopup;

class ContentArea extends ChoiceButton {

	final DiscussionPanel owner;
	
	ContentArea(DiscussionPanel owner, Tray tray) {
		super(tray);
		this.owner = owner;
	}
	
	@Override
	public Element findChildAt(int x, int y) {
		// Inside the bounds this returns the element itself, so nested children never receive the
		// hit; outside, it falls back to the base search.
		return (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) ? super.findChildAt(x, y) : this;
	}

	@Override
	public boolean handleKey(boolean dragging, boolean pressed, int x, int y) {
		// A true result from TranslatePopup means the event is consumed, and the base handling is
		// skipped.
		boolean result = TranslatePopup.handleDrag(this, dragging, pressed, x, y);
		return result ? result : super.handleKey(dragging, pressed, x, y);		
	}
	
	@Override
	public boolean handleMouse(int type, boolean pressed, float value, int x, int y, Measured inputDevice) {
		boolean result = TranslatePopup.handleLongPress(this, type, pressed, value, x, y, inputDevice);
		return result ? result : super.handleMouse(type, pressed, value, x, y, inputDevice);
	}
	
}
