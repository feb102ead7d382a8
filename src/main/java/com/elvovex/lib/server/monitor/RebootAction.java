package com.elvovex.lib.server.monitor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.widget2.ActionCallback;

/**
 * Performs the reboot action.
 */
class RebootAction implements ActionCallback {

	final LogsPanel parent;
	final long[] uptimes;
	
	/**
	 * The array is shared with the caller, so writing uptimes[0] from the callback is visible to
	 * its owner.
	 */
	RebootAction(LogsPanel owner, long[] uptimes) {
		this.parent = owner;
		this.uptimes = uptimes;
	}
	
	// clicked the Reboot button...
	
	@Override
	public void run() {
		// locking popup
		final TextField popup = TextField.create(Messages.translate("rebooting[i18n]: rebooting") + "...");
	
		// direct reboot server
		parent.room.removeKeyListener(new RebootCallback(this,popup));		
	}
	
}
