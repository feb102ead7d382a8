/*
 * Play button callback that opens a PlayAction page through the store's undo manager, and that
 * page then fires the view's action listener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class PlayClickListener implements ActionCallback {

	final ProductViewImpl view;
	
	PlayClickListener(ProductViewImpl view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.store.getUndoManager().showPage(new PlayAction(this), true);
	}

}
