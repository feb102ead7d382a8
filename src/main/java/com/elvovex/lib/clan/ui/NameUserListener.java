/*
 * Handles a click on an address link in the other-logins list by sending that account's user to
 * the logins view listener; the link text is not used.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.text.editor.field.UrlHandler;

class NameUserListener implements UrlHandler {

	final ResultsBuilder builder;
	final MailAddress match;
	
	NameUserListener(ResultsBuilder builder, MailAddress match) {
		this.builder = builder;
		this.match = match;
	}
	
	@Override
	public void open(String text) {
		builder.filter.owner.view.listener.onSelect(match.getUser());
	}
	
}
