/*
 * Concrete search panel: a single find field in a vertical layout, where each text change starts
 * an account search through SearchUserQueryHandler. The fields set here are shared state that is
 * read later along the search chain. The query reads user and type, the results dialog reads user
 * and text, and the results actions read target and selectListener. Because the query needs user's
 * connection, setUser must be called before the first search.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.ui.widget2.FindBarBase;
import com.elvovex.lib.ui.widget2.FindField;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.daemon.Components;

public class SearchUserPanel extends SearchUserBase {

	Components user;
	CharSequence text;
	Member target;
	UserType type;
	
	SearchResultListener selectListener;

	private WeightedLinearLayout layout;
	private FindField field;
	
	public SearchUserPanel() {
		super(Registry.DEFAULT);

		// build ui
		this.layout = Ui.createVertical(8); // vertical linear layout
		
		// query/modify text box
		field = new FindField((FindBarBase)resolve(FindBarBase.factory));
		// Initial prompt; setSearchType overwrites it.
		field.setText(Messages.translate("Searchuser[i18n]: Search user") + "...");
		field.setListener(new SearchUserQueryHandler(this));
		
		// layout
		layout.addExpanding(field);		
	}
	
	@Override
	public void setSelectListener(SearchResultListener listener) {
		// pass the listener along
		this.selectListener = listener;
	}

	@Override
	public Element getKey() {
		return layout; // use the layout as the parent view
	}

	@Override
	public void setUser(Components user) {
		this.user = user;
	}

	@Override
	public void setSearchTarget(Member target) {
		this.target = target;
	}

	@Override
	public void setSearchType(UserType type) {
		this.type = type;
		
		// set field text overriding previous text...
		if (type != UserType.CLAN) {
			field.setText(Messages.translate("Searchuser[i18n]: Search user") + "...");
		} else {
			field.setText(Messages.translate("Searchclan[i18n]: Search clan") + "...");
		}
	}

	@Override
	public void setHint(CharSequence text) {
		this.text = text;
	}

}
