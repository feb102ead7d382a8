/*
 * Scrollable chat view that offers key and mouse input to the translate popup before the scroll
 * bar sees it.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.translate.menu.TranslatePopup;
import com.elvovex.lib.ui.event.handler.Cursor;

class ChatTextArea extends ScrollBar {
	
	final ChatWidget widget;

	ChatTextArea(ChatWidget widget, Cursor cursor, Element contents) {
		super(cursor, contents);
		this.widget = widget;
	}

	/**
	 * A true result from the popup consumes the key event, so the scroll bar never handles it.
	 */
	@Override
	public boolean handleKey(boolean pressed, boolean repeat, int keyCodeWAWT, int keyCode) {
		// let the translate popup handle the event first...
		if (TranslatePopup.handleDrag(this, pressed, repeat, keyCodeWAWT, keyCode)) {
			return true;
		} else {
			return super.handleKey( pressed, repeat, keyCodeWAWT, keyCode);
		}
	}
	
	@Override
	public boolean handleMouse(int mouseIndex, boolean pressed, float x, int x1, int y, Measured g) {
		// Same ordering for mouse input: the popup's long-press check runs first, and only an
		// unclaimed event reaches the scroll bar.
		if (TranslatePopup.handleLongPress(this, mouseIndex, pressed, x, x1, y, g)) {
			return true;
		} else {
			return super.handleMouse(mouseIndex, pressed, x, x1, y, g);
		}
	}

}
