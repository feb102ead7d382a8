/*
 * Reacts to the options panel's buttons by index and closes the panel in each handled branch.
 * Editor and Delete go straight to the owner's callback, while Upload first checks the bundle
 * configuration.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.boot.schedule.Action;

class BundleOptionsHandler implements SelectGroupListener {
	
	final BundleOptionsView owner;
	
	BundleOptionsHandler(BundleOptionsView owner) {
		this.owner = owner;
	}

	@Override public void update() {
	}

	@Override public void onSelect(int which) {
		// Indexes follow the panel's Editor, Upload, Delete item order; any other index does
		// nothing.
		if (which == 0) {
			// EDITOR
			owner.optionsPanel.close();
			
			// show the editor
			owner.listener.onEdit();
		} else if (which == 1) {
			// UPLOAD
			owner.optionsPanel.close();
			
			// check bundle configuration
			if (owner.bundle.getInfo().getVariant() == null || owner.bundle.getInfo().getHeader() == null) {
				// variant needs to be configured
				Ui.showMessage(Messages.translate("NoBundleIDSetETC[i18n]: The map does not contain a bundle ID. Please generate one first and insert the ID into bundle.config."));
			} else {
				// configured
				Action gotoGameCoinPricing = new BundlePicturesDialogTask(this);
				// Verification runs first, and the pictures dialog task runs only once
				// verification completes.
				owner.verifyBundle(gotoGameCoinPricing);
			}
		} else if (which == 2) {
			// DELETE
			owner.optionsPanel.close();
			
			// remove only
			owner.listener.onDelete();
		}
	}
	
}
