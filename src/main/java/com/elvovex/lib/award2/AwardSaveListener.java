package com.elvovex.lib.award2;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.ui.Ui;

/**
 * Closes the editor once the award is stored and passes the award on; errors are shown and the
 * editor stays open.
 */
class AwardSaveListener extends ThreadedListener {

	final AwardEditorPage page;
	final Asset award;

	AwardSaveListener(AwardEditorPage page, Asset award) {
		this.page = page;
		this.award = award;
	}

	@Override
	public void doProgress(float progress) {
		// nothing to show
	}

	@Override
	public void doDone() {
		page.dialog.close();
		if (page.listener != null) {
			page.listener.onAwardSelected(award);
		}
	}

	@Override
	public void doError(TaskException error) {
		Ui.showError(error);
	}

}
