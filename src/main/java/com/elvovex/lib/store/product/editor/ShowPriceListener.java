/*
 * On each text input, fills ProductEditor's bill field from the app name and the name field text,
 * each looked up as a message key. It then notifies the callback.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.editor.field.KeyAdapter;
import com.elvovex.lib.text.Messages;

class ShowPriceListener extends KeyAdapter {
	final ProductEditor owner;

	ShowPriceListener(final ProductEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onInput() {
		// For example, lookups yielding Shop and Gold coins give the text Shop: Gold coins.
		final String message = Messages.lookupKey(Services.getScreen().getSettings().getAppName()) + ": "
				+ Messages.lookupKey(this.owner.nameField.getText());
		this.owner.billField.setText(message);
		this.owner.callback.onClose();
	}
}
