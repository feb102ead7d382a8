/*
 * Single-line text editor for chat input that keeps a link to its owning widget.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.ui.event.listener.Feed;
import com.elvovex.lib.text.editor.field.LineEditor;

class ChatInputField extends LineEditor {
	
	final ChatWidget widget;

	ChatInputField(ChatWidget widget, Feed feed, int maximumLength) {
		super(feed, maximumLength);
		this.widget = widget;
	}
	
	/**
	 * Returning false keeps input to one line.
	 */
	@Override
    protected boolean isMultiLine() {
      return false;
    }

}
