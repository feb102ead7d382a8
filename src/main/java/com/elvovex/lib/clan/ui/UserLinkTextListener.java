/*
 * Adapts URL opens on the link button to the link callback; the opened text is ignored and every
 * open calls execute.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.UrlHandler;

class UserLinkTextListener implements UrlHandler {
	final UserLinkImpl owner;
	final LinkClickCallback listener;
	UserLinkTextListener(UserLinkImpl owner, LinkClickCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	@Override
	public void open(String text) {
		listener.execute();
	}
}
