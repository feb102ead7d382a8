/*
 * Sends the input field's text to the current conversation when enter is pressed, at most once per
 * 2000 ms of screen time, unless the screen is in debug mode.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.editor.field.EnterKeyAdapter;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.MarkupTransform;

class SendTask extends EnterKeyAdapter {
	
	final ChatScreen screen;
	private long lastSent = Long.MIN_VALUE;
	
	SendTask(ChatScreen s) {
		super();
		this.screen = s;
	}
	
	@Override
	public void onEnter() {
		long now = Services.getScreen().getTime();
		// The sentinel check keeps now minus Long.MIN_VALUE from overflowing. With lastSent at
		// 10000, a press at 11500 is skipped and one at 12001 sends.
		if (Services.getScreen().getMode().isDebug() || lastSent == Long.MIN_VALUE || now-lastSent > 2000L) {
			// lets send the message
			lastSent = now;
			String input = screen.inputField.getText();
			input = (input == null ? "" : input);
			input = MarkupTransform.MARKUP.transform(input);
			if (screen.conversation != null) {
				TextField statusField = TextField.create(Messages.translate("sending[i18n]: sending") + "...");
				screen.conversation.refreshEntry(new SendCallback(this, statusField), input);
			}
		}
	}
}
