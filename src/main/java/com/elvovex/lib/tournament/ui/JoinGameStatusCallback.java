package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.store.product.editor.ProductLoader2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

class JoinGameStatusCallback implements Callback {

	final JoinGameCheckCallback parent;
	
	JoinGameStatusCallback(JoinGameCheckCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onProgress(float progress) {
		// nothing
	}

	@Override
	public void onError(TaskException error) {
		// display the error
		parent.waitLabel.hide();
		Ui.showError(error);
	}

	@Override
	public void onSuccess(Object pageSetObj) {
		PageSet set = (PageSet)pageSetObj;
		onPageSetLoaded(set);
	}
	
	public void onPageSetLoaded(PageSet set) {
		// A link count of zero skips the offer and continues straight away.
		if (set.getLinkCount() == 0) {
			// nothing to check: hide the wait label and continue
			parent.waitLabel.hide();
			parent.view.listener.onContinue();
			
		} else {
			// otherwise show the membership offer and continue on its callback
			parent.waitLabel.hide();
			// Listener continues only when the purchase is accepted; no other outcome is handled
			// here.
			ProductLoader2.loadProducts(parent.view.coinCatalog.getStore(), new JoinGameRebetCallback(this), parent.betTable);
		}
	}
}
