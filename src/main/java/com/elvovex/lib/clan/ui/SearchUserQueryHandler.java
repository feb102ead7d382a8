/*
 * Turns each change of the search field text into an account query. It fills the query with the
 * panel's search type, the typed text and time sort order. It then hands a new progress field to
 * SearchUserResultHandler, and every outcome path after that closes the field.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.widget2.TextListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.message.AccountData;
import com.elvovex.lib.account.message.SortOrder;

class SearchUserQueryHandler implements TextListener {
	
	final SearchUserPanel panel;
	
	SearchUserQueryHandler(SearchUserPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onChange(String text) {
		// search...
		TextField progress = TextField.create(Messages.translate("searching[i18n]: searching") + "...");
		AccountData accountData = AccountData.create();
		accountData.setOptions(panel.type);
		accountData.setLabel(text);
		accountData.setSortOrder(SortOrder.TIME);
		accountData.setActive(false);
		// Requires panel.user to be set; each call starts a separate query, and no earlier query
		// is cancelled here.
		panel.user.getConnection().getMainView().queryAccounts(new SearchUserResultHandler(this, progress), 0L, 50L, accountData);
	}
}
