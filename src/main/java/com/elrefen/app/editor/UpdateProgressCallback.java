/*
 * Finishes a map update: on success it copies the loaded campaign's rules into the DirectorEdit
 * held by UpdateAction, reached through the parent chain, and on either success or error it closes
 * the status field.
 */
package com.elrefen.app.editor;

import com.elrefen.app.campaign.Campaign;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class UpdateProgressCallback extends ThreadedCallback {

	final UpdateCallback parent;
	final TextField progress;
	
	UpdateProgressCallback(UpdateCallback parent, TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}
	
	@Override
	public void doSuccess(Object result) {
		onCampaignLoaded((Campaign) result);
	}
	
	@Override
	public void doProgress(float progress) {
	}
	
	public void onCampaignLoaded(Campaign result) {
		parent.parent.app.setRules(result.getRules());

		// finish up
		progress.close();
	}
	
	@Override
	public void doError(TaskException exception) {
		// The status field is closed before the error is shown.
		progress.close();
		Ui.showError(exception);
	}
}
