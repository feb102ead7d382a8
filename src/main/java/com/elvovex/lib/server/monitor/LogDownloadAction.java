/*
 * Link handler for a LogsPanel. Opening any link shows a downloading text field and registers a
 * one-shot LogDownloadCallback on the panel's room, handing it that field to close.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.UrlHandler;

/**
 * Performs the download log action.
 */
class LogDownloadAction implements UrlHandler {

	final LogsPanel parent;
	
	LogDownloadAction(LogsPanel owner) {
		this.parent = owner;
	}
	
	// clicked the download link...

	@Override
	public void open(String link) {
		// locking popup
		final TextField popup = TextField.create(Messages.translate("downloading[i18n]: downloading") + "...");
	
		parent.room.addOnceListener(new LogDownloadCallback(this,popup));		

	}

}
