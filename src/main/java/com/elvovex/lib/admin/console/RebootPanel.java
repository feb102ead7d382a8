/*
 * Reboot page that stacks one row per shown filter in a content layout. Each row holds a ListPanel
 * resolved from InfoPage.pageType, with a RebootRunner as its refresh listener, followed by a
 * horizontal box. Each new list panel receives the stored connection. For that reason
 * setConnection must come before showItem, or rows get a null connection.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class RebootPanel extends RebootPage {

	Components connection;
	WeightedLinearLayout content = Ui.createRow(32);

	public RebootPanel() {
		this(Registry.DEFAULT);
	}

	public RebootPanel(Resolver resolver) {
		super(resolver);
	}

	@Override
	public Element getKey() {
		return this.content;
	}

	@Override
	public void setConnection(Components client) {
		this.connection = client;
	}

	
	@Override
	public void showItem(MailFilter server) {
		WeightedLinearLayout on = Ui.createRow(2);

		ListPanel onBanList = new ListPanel((InfoPage) this.resolve(InfoPage.pageType));
		onBanList.setListener(new RebootRunner(this, onBanList, on));
		onBanList.setConnection(this.connection);	
		onBanList.setSelected(server);
		on.append2(onBanList);

		on.append2(new OrientedBox(this.getContext().getBoxStyle(), Orientation.HORIZONTAL));
		this.content.append2(on);
	}
	
	@Override
	public void reset() { 
		// Removes every row; the stored connection stays set.
		this.content.removeAll();  
	}
	
}
