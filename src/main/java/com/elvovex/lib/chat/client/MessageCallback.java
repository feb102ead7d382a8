/*
 * Receives the server's answer to a posted chat line and queues it for display. A Message result
 * is added to the view's pending queue while holding the view's lock; other non-null results are
 * only logged and null is skipped. A failed send is logged and also shown to the user as a
 * high-priority announcement in the same queue.
 */
package com.elvovex.lib.chat.client;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.ChatEntry;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.a.task.TaskException;

class MessageCallback implements Callback {

	final ChatViewImpl view;
	
	MessageCallback(ChatViewImpl view) {
		this.view = view;
	}
	
	@Override
	public void onSuccess(Object result) {
		handleEntry((ChatEntry)result);
	}

	@Override
	public void onProgress(float progress) {
	}

	public void handleEntry(ChatEntry entry) {
		if (entry != null) {
			if (entry instanceof Message) {
				synchronized (view.lock) {
					view.pending.add((Message)entry);
				}
			} else {
				// log error
				Log2.warn("Cannot handle chat message response: " + entry);
		    	}
		    }
		}
	    
	@Override
	public void onError(TaskException e) {
		Log2.error("Error sending the chat message.", e);
		Message msg = Announcement.create(Priority.HIGH, null, null,
				"IOErrorSendingTheChatMessage[i18n]: I/O error sending the chat message.");
		synchronized (view.lock) {
			view.pending.add(msg);
		}
	}
	
}
