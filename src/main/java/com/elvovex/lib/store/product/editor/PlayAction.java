/*
 * Page state that, when entered, fires the product view's action listener; it is the last step of
 * the play button's click path.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.account.avatar.DefaultStateListener;

class PlayAction extends DefaultStateListener {

	final PlayClickListener clickListener;

	PlayAction(PlayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void enter() {
		clickListener.view.listener.onAction();
	}


}
