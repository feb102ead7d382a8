/*
 * Save-button callback that hands each press to AwardEditorPage.save, which reads the form and
 * stores the award.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.ui.widget2.ActionCallback;

class AwardSaveAction implements ActionCallback {

	final AwardEditorPage page;

	AwardSaveAction(AwardEditorPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.save();
	}

}
