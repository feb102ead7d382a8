/*
 * Abstract view host that shows one filter's details. pageType is the resolver key under which
 * InfoPageFactory builds a ServerInfoPanel. Subclasses receive a connection, a change listener and
 * the item to show.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class InfoPage extends ViewHost {

	public static final Key pageType = new InfoPageType();

	protected InfoPage(Resolver resolver) {
		super(resolver);
	}

	public abstract void setConnection(Components client);

	public abstract void setListener(ChangeListener listener);

	public abstract void showItem(MailFilter peer);

}
