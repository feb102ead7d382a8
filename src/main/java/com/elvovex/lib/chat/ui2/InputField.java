/*
 * Line editor for the chat screen that also runs onSelectionChanged each time it becomes active,
 * after the base class has changed state.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.ui.event.listener.Feed;
import com.elvovex.lib.text.editor.field.LineEditor;

class InputField extends LineEditor {
	
	final ChatScreen screen;
	
	InputField(ChatScreen scr, Feed p) {
		super(p);
		this.screen = scr;
	}

	@Override
	public void setActive(boolean a) {
		super.setActive(a);
		if (a) {
			onSelectionChanged();
		}
	}

}
