/*
 * Abstract view host for the admin reboot area, built by AdminPageFactory under pageType.
 * RebootPanel implements showItem by adding a row for the filter and reset by clearing every row.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class RebootPage extends ViewHost {

	public static final Key pageType = new AdminPageType();

	protected RebootPage(Resolver resolver) {
		super(resolver);
	}

	public abstract void setConnection(Components client);

	public abstract void showItem(MailFilter server);

	public abstract void reset();
	
}
