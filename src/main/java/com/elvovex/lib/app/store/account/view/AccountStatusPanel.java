package com.elvovex.lib.app.store.account.view;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;

/**
 * The logged-in account's name and status (enabled, silenced, ...), as the connection's user manager has them; kept
 * up to date each frame.
 */
public class AccountStatusPanel extends TextLine {

	final UserManager users;

	AccountStatusPanel(UserManager users) {
		this.users = users;
		setText(describe());
	}

	/**
	 * Creates the panel for the user logged in to the context's connection.
	 * @param context The components context.
	 * @return The panel.
	 */
	public static AccountStatusPanel createFromContext(Components context) {
		return new AccountStatusPanel(context.getConnection().getUserManager());
	}

	/** The name and status of the account logged in now. */
	String describe() {
		MailAddress user = users.getUser();
		if (user == null) {
			return Messages.translate("Notloggedin[i18n]: Not logged in.");
		}
		return user.getLabel() + " (" + user.getStatus() + ")";
	}

	@Override
	public void update(Timing timing) {
		super.update(timing);
		// setText notifies the layout only when the text changed
		setText(describe());
	}
}
