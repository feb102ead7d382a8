/*
 * Applies the reply to a chat sync request to ChatViewImpl. A successful reply appends each
 * Message entry to the pending queue, adds BasicMessage senders to the user set and removes
 * ExtendedMessage senders from it, and records the new marker, user total and sync time. Both
 * reply and error clear syncRequested so update may schedule the next sync, and errorCount counts
 * consecutive failures so an outage and its recovery are each announced once.
 */
package com.elvovex.lib.chat.client;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.BasicMessage;
import com.elvovex.lib.b.e.chat.ChatEntry;
import com.elvovex.lib.b.e.chat.EntryList;
import com.elvovex.lib.b.e.chat.ExtendedMessage;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.TaskException;

class SyncCallback implements Callback {

	final ChatViewImpl view;
	private int errorCount;
	
	SyncCallback(ChatViewImpl view) {
		this.view = view;
		errorCount = 0;
	}
	
	@Override
	public void onSuccess(Object result) {
		handleSync((EntryList)result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void handleSync(EntryList entries) {
		// if the count was high, let the user know we are back
		if (errorCount >= 3) {
			Message msg = Announcement.create(Priority.HIGH, null, null, "ChatIORestoredSML[i18n]: Chat I/O Restored :-D");
			synchronized (view.lock) {
				view.pending.add(msg);
			}
		}
		errorCount = 0;
	
		// a flagged sync means we missed something, i.e. the connected user list gets reloaded
		if (view.session.syncEnabled && entries.isFlagged()) {
			Log2.info("Chat Sync: miss encountered, i.e. we re-load the connected users list.");
		}
	
		// give data to chat session
		synchronized (view.lock) {
			// A flagged reply ends the current user-list cycle, and update reloads the list once
			// 10 s have passed.
			if (entries.isFlagged()) {
				view.loadingUsers = false;
				view.nextUsersLoad = Time.currentMillis() + 10 * 1000; // we reset the loading needs for the next 10secs
			}
			for (int i = 0; i < entries.getSize(); i++) {
				// provide entry to handle
				ChatEntry entry = entries.getEntry(i);
				if (entry instanceof Message) {
					if (entry instanceof BasicMessage) {
						view.users.add(((BasicMessage)entry).getSender());
					} else if (entry instanceof ExtendedMessage) {
						view.users.remove(((ExtendedMessage)entry).getSender());
					}
					view.pending.add((Message)entry);
				} else {
					// log error
					Log2.warn("Cannot handle chat sync entry: " + entry);
				}
			}
			// The reply's timestamp becomes the marker sent with the next sync.
			view.syncMarker = entries.getTimestamp();
			view.userCount = entries.getTotal();
			view.lastSync = Time.currentMillis();
			view.syncFailed = false;
			view.syncRequested = false;
		}
	}

	@Override
	public void onError(TaskException e) {
		if (Services.getScreen().getSettings().isDebug()) {
			Log2.error("Error syncing the chat.", e);
		} else {
			Log2.warn("Error syncing the chat: " + e);
		}
		errorCount++;
		// Uses == rather than >= so the outage message is queued once, on the third consecutive
		// failure, and not on every later one.
		if (errorCount == 3) {
			Message msg = Announcement.create(Priority.HIGH, null, null, "ErrorChatIOBorkedSML[i18n]: Error: Chat I/O Borked :-(");
			synchronized (view.lock) {
				view.pending.add(msg);
			}
		}
		synchronized (view.lock) {
			// Setting syncFailed makes update wait an extra 15 s before the next sync.
			view.lastSync = Time.currentMillis();
			view.syncFailed = true;
			view.syncRequested = false;
		}
	}
	
}
