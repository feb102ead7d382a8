/*
 * Scheduled task that replays a message into ChatWidget.addChat when addChat was called off the
 * render thread.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.boot.schedule.DelayedTask;

class DeferredChatDelivery extends DelayedTask {
	
	final ChatWidget widget;
	final Message chat;

	DeferredChatDelivery(ChatWidget widget, Message chat) {
		this.widget = widget;
		this.chat = chat;
	}

	@Override
	public void run() {
		widget.addChat(chat);
	}
}
