/*
 * View wrapping an InfoPage that remembers the selected filter and passes it to the page. The
 * constructor registers a ListPanelChangeHandler on the page. That way, page changes reach
 * whichever Refreshable is set later through setListener.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class ListPanel extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return this.getPage();
	}

	public ListPanel() {
		this((InfoPage) resolver.resolve(InfoPage.pageType));
	}
	
	public ListPanel(InfoPage page) {
		super(page);
		page.setListener(new ListPanelChangeHandler(this));
	}
	
	public InfoPage getPage() {
		return (InfoPage) super.getDelegate();
	}
	
	Refreshable listener;

	public void setListener(Refreshable listener) {
		this.listener = listener;
	}
	
	public void setConnection(Components client) {
		this.getPage().setConnection(client);
	}
	
	private MailFilter selected;
	
	public MailFilter getSelected() {
		return selected;
	}

	/**
	 * The item is stored before it is shown, so getSelected matches what the page displays.
	 */
	public void setSelected(MailFilter item) {
		this.selected = item;
		this.getPage().showItem(item);
	}
	
}
