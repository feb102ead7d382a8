/*
 * Per-row listener that BundleListView attaches to each item controller. Select events go straight
 * to the list's BundleListener, with or without a status value. Removal first asks the user
 * through a question dialog.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

class BundleItemHandler implements ScenarioHandler {

	final BundleListView view;
	
	BundleItemHandler(BundleListView view) {
		this.view = view;
	}
	
	@Override
	public void onSelectWithStatus(BundleKey bundle, UnsignedInt status) {
		view.listener.onBundleSelectInfo(bundle, status);
	}
	
	@Override
	public void onSelect(BundleKey bundle) {
		view.listener.onBundleSelect(bundle);
	}

	/**
	 * Button order matters: BundleDeleteConfirm treats option index 0 as Delete, so Delete must
	 * stay first in the array.
	 */
	@Override
	public void onRemove(BundleKey bundle) {
		// confirm removal
		Ui.showDialog(MessageType.QUESTION, Messages.translate("DeleteBundle[i18n]: Delete Bundle"), Messages.translate("ConfirmDeleteBundleETC[i18n]: Do you really want to remove the installed bundle?"), new BundleDeleteConfirm(this, bundle), new CharSequence[]{Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
	}

}
