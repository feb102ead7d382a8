/*
 * When the coin payment is confirmed, attaches the parent task's form to the task's container, the
 * same step the task takes directly when no payment is needed.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.store.product.editor.PayConfirmListener;

class NewsConfirmListener implements PayConfirmListener {

	final NewsConfirmTask parent;
	
	NewsConfirmListener(NewsConfirmTask parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
		parent.form.attachForm(parent.container);
	}
	
}
