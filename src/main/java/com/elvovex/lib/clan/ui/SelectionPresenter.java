/*
 * Presenter driven by SelectionView: it receives the click action, a single or range selection
 * with permissions, and a lobby filter. FACTORY is the registry key whose binding builds the
 * default CopyableSelectionPresenter. Each setter is expected to update the display right away.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;

public abstract class SelectionPresenter extends ViewHost {

	/**
	 * The key for the factory of this presenter.
	 */
	public static final Key FACTORY = new SelectionPresenterFactory();
	
	protected SelectionPresenter(Resolver host) {
		super(host);
	}

	public abstract void setAction(Action action);
	
	public abstract void setSelection(MailAddress address, Permissions options);

	public abstract void setRangeSelection(MailBox mailbox, Permissions options);

	public abstract void setFilter(UserManager filter);
	
}
