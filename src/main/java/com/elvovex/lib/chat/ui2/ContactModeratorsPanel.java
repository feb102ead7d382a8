/*
 * Builds a one-row view with a centered, translated title and a contact button, and stores the
 * account and user its owner hands in. The button's ContactModeratorsAction reads the stored user
 * only when clicked, so setUser must run before the click for a user to be passed on.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

public class ContactModeratorsPanel extends ContactPanelBase {
	
	// private members
	
	private Components components;
	/**
	 * Package-private so ContactModeratorsAction can read it; it stays null until setUser is
	 * called.
	 */
	Member user;
	private WeightedLinearLayout layout = Ui.createRow(3);

	// constructor

	public ContactModeratorsPanel() {
		// Delegates to the resolver constructor with the default registry.
		this(Registry.DEFAULT);
	}
	
	public ContactModeratorsPanel(Resolver r) {
		super(r);
		
		// title
		layout.addExpanding(Ui.inset(Ui.fillRow(Ui.center(new TextLine(getTheme().titleStyle(), Messages.translatePrefixed("ContacttheModerators[i18n]: Contact the Moderators")))), 8));
		
		// button
		Button2 contactButton = new Button2(getTheme().buttonStyle(), Messages.translate("Contact[i18n]: Contact") + "...");
		contactButton.setListener(new ContactModeratorsAction(this));
		// The title is added with addExpanding and takes the spare width; the button is fixed at
		// 120.
		layout.append2(Ui.width(contactButton, 120));
	}
	
	// super methods ...
	// v v v v v v v v v
	
	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setAccount(Components account) {
		this.components = account;
	}
	
	@Override
	public void setUser(Member user) {
		this.user = user;
	}
	
}
