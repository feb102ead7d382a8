/*
 * Turns the reply to a chat picture request into display entries for ChatViewImpl. A Message
 * result joins the pending queue under the view's lock; other non-null results are merely logged
 * and a null result is dropped. On failure the error is logged and a high-priority announcement is
 * queued so the user learns of it.
 */
package com.elvovex.lib.chat.client;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.ChatEntry;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.a.task.TaskException;

class PictureCallback implements Callback {
	
	final ChatViewImpl view;
	
	PictureCallback(ChatViewImpl view) {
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
				Log2.warn("Cannot handle chat picture response: " + entry);
		    	}
		    }
		}
	    
	@Override
	public void onError(TaskException e) {
		Log2.error("Error sending the chat picture.", e);
		Message msg = Announcement.create(Priority.HIGH, null, null,
				"IOErrorSendingTheChatPicture[i18n]: I/O error sending the chat picture.");
		synchronized (view.lock) {
			view.pending.add(msg);
		}
	}

}
