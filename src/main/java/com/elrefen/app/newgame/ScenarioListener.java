/*
 * Click handler for the scenario list. An info action shows a loading text and schedules a
 * LoadingTask with a 500 delay for the chosen bundle; an edit action is rejected.
 */
package com.elrefen.app.newgame;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.b.f.g.ordering.BundleClickListener;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class ScenarioListener implements BundleClickListener {
	final PlayCreatePanel panel;
	
	ScenarioListener(PlayCreatePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onBundleActionInfo(BundleKey scenario, UnsignedInt options) {
		TextField loadingText = TextField.create(Messages.translate("loadingDOT[i18n]: loading..."));
		Services.getScreen().schedule(new LoadingTask(this, 500, loadingText, scenario, options));
	}
	
	@Override
	public void onBundleAction(BundleKey scenario) {
		// This screen only plays or creates, so an edit request fails loudly instead of being
		// ignored.
		throw new RuntimeException("Edit not possible in play-create screen.");
	}
}
