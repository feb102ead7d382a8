/*
 * Listens to the upload that submits the account's user with NORMAL. On completion it closes the
 * progress field and the action list and shows a success dialog. On failure it closes only the
 * progress field and shows the error, so the list stays open for another choice.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.TextField;

class ResetBundleTask extends ThreadedListener {
	
	final BundleFeatureActionListener listener;
	final TextField progress;
	
	ResetBundleTask(BundleFeatureActionListener listener, TextField progress) {
		super();
		this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void doProgress(float progress) {
		// ignore...
	}

	@Override
	public void doDone() {
		// No server request follows here, so the progress field is closed as soon as the upload
		// reports done.
		progress.close();
		listener.view.actionList.close();
		Ui.showDialog(MessageType.SUCCESS, Messages.translate("ResetToNormal[i18n]: Reset to Normal"), Messages.translate("ResetToNormalETC[i18n]: The map has been successfully reset to non-featured status."));		
	}

	@Override
	public void doError(TaskException e) {
		progress.close();		
		Ui.showError(e);
	}
	
}
