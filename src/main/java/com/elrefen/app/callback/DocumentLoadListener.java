/*
 * Completion callback for loading a bundle. On success it closes the progress field and wraps the
 * loaded campaign in a new DirectorEdit that becomes the editor's map. On error it closes the
 * field and shows the error.
 */
package com.elrefen.app.callback;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.campaign.Campaign;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class DocumentLoadListener implements Callback {

	final DocumentLoadStarter outer;
	final TextField progress;
	final Handle task;

	DocumentLoadListener(DocumentLoadStarter outer, TextField progress, Handle task) {
		this.outer = outer;
		this.progress = progress;
		this.task = task;
	}

	@Override
	public void onSuccess(Object campaign) {
		onLoaded((Campaign) campaign);
	}

	@Override
	public void onProgress(float progress) {
		// nothing
	}

	public void onLoaded(Campaign campaign) {
		progress.close();
		// The handle the bundle was loaded from is kept with the edit, whereas the create path
		// passes null here.
		outer.outer.editor.map = new DirectorEdit(campaign, task);
		outer.outer.editor.refresh();
	}

	@Override
	public void onError(TaskException error) {
		progress.close();
		Ui.showError(error);
	}
	
}
