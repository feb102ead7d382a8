/*
 * View wrapper that forwards connection, item display and refresh calls to a RebootPage delegate.
 * The no-argument constructor gets that page from the shared resolver by RebootPage.pageType.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class AdminPanel extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return this.getPage();
	}

	public AdminPanel() {
		this((RebootPage) resolver.resolve(RebootPage.pageType));
	}
	
	public AdminPanel(RebootPage page) {
		super(page);
	}
	
	public RebootPage getPage() {
		return (RebootPage) super.getDelegate();
	}
	
	public void setConnection(Components client) {
		this.getPage().setConnection(client);
	}
	
	public void showItem(MailFilter item) {
		this.getPage().showItem(item);
	}
	
	/**
	 * Refreshing clears the page's rows through reset rather than reloading them.
	 */
	public void refresh() {
		this.getPage().reset();
	}

}
