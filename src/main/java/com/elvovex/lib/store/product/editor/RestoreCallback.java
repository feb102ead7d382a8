/*
 * Ends a restore started by RestoreOperation, closing the progress text first on every path. A
 * true result shows a success dialog whose callback reports success. A false result reports
 * failure at once. An error is shown, and failure is reported afterwards.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.MessageType;

class RestoreCallback extends ThreadedCallback {

	final RestoreOperation owner;
	final TextField progress;
	
	RestoreCallback(RestoreOperation owner, TextField progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void doSuccess(Object arg0) {
		// The result is expected to be a Boolean; onRestored unboxes it.
		onRestored(((Boolean) arg0));
	}
	
	@Override
	public void doProgress(float f) {
		// no progress
	}
	
	public void onRestored(final Boolean success) {
		progress.close();
		if (success) {
			Ui.showDialog(MessageType.SUCCESS, Messages.translate("PurchasesRestored[i18n]: Purchases Restored"), Messages.translate("PurchasesRestoredInfoETC[i18n]: Your purchases have been successfully restored."), new RestoreSuccessListener(this));
		} else {
			owner.listener.onFailure();
		}
    }
    
	@Override
	public void doError(TaskException error) {
		progress.close();
		Ui.showError(error, new RestoreErrorListener(this));
	}
	
}
