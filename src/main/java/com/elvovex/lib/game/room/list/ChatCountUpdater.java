/*
 * Callback for the chat user count request sent by the entry panel's periodic refresh. A success
 * writes the count into the panel's players label, and a failure logs the error and shows a dash.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class ChatCountUpdater implements Callback {

	final GameEntryPanel owner;

	ChatCountUpdater(GameEntryPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onSuccess(Object result) {
		// The result is cast to Long.
		showChatCount((Long)result);
	}

	public void showChatCount(Long current) {
		owner.playersLabel.setText(String.valueOf(current));
	}

	@Override
	public void onError(TaskException e) {
		Log2.error("Error retrieving chat user count.", e);
		owner.playersLabel.setText("-");
	}

}
