/*
 * Carries out a choice from the feature panel's list. Index 0 submits the account's user with
 * SELECT_FEATURE under a FeatureBundleTask, and index 1 submits it with NORMAL under a
 * ResetBundleTask. Each choice gets its own progress field, and other indices are ignored.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;

class BundleFeatureActionListener implements SelectGroupListener {
	
	final BundleFeaturePanel view;

	BundleFeatureActionListener(BundleFeaturePanel view) {
		this.view = view;
	}

	@Override
	public void onSelect(int position) {		
		if (position == 0) {
			TextField progress = TextField.create(Messages.translate("featuringDOT[i18n]: featuring..."));			
			view.bundle.submitRecord(new FeatureBundleTask(this, progress), view.info.getUser(), ItemStyle.SELECT_FEATURE);
			
		} else if (position == 1) {
			TextField progress = TextField.create(Messages.translate("resettingDOT[i18n]: resetting..."));			
			view.bundle.submitRecord(new ResetBundleTask(this, progress), view.info.getUser(), ItemStyle.NORMAL);
			
		}		
	}

	@Override
	public void update() {
		// ignore...
	}

}
