/*
 * Receives the result of a background map creation. On success it closes the progress field and
 * installs the created campaign as the editor's map, reached through the parent callback chain. On
 * failure it closes the field and shows the error. Progress updates are ignored.
 */
package com.elrefen.app.callback;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.campaign.Campaign;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class DocumentCreateListener extends ThreadedCallback {

	final DocumentLoadCallback parent;
	final TextField progress;

	DocumentCreateListener(DocumentLoadCallback parent, TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}

	@Override
	public void doSuccess(Object campaign) {
		onCreated((Campaign) campaign);
	}

	@Override
	public void doProgress(float progress) {
		// nothing
	}

	public void onCreated(Campaign campaign) {
		progress.close();
		// Unlike the load path, no handle is passed to the new edit. The refresh must follow the
		// assignment so the editor shows the new map.
		parent.outer.outer.actions.editor.map = new DirectorEdit(campaign, null);
		parent.outer.outer.actions.editor.refresh();
	}

	@Override
	public void doError(TaskException error) {
		progress.close();
		Ui.showError(error);
	}

}
