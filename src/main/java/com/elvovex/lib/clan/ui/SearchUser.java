/*
 * Public wrapper around a resolved SearchUserBase view. It forwards configuration setters to that
 * view and relays the view's selections to a listener held here. The adapter registered in the
 * constructor reads the listener field only when a selection happens. Because of that,
 * setSelectListener may be called at any time, and selections made while no listener is set are
 * dropped.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.daemon.Components;

public class SearchUser extends DelegatingView {

	SearchSelectListener listener;
	
	@Override
	public ViewHost getDelegate() {
		return getSearchView();
	}
	
	public SearchUser() {
		this((SearchUserBase)DelegatingView.RESOLVER.resolve(SearchUserBase.FACTORY));
	}
	
	public SearchUser(SearchUserBase view) {
		super(view);
		
		// register action...
		view.setSelectListener(new SearchUserSelectAdapter(this));
	}
	
	public SearchUserBase getSearchView() {
		return (SearchUserBase)super.getDelegate();
	}
	
	public void setSelectListener(SearchSelectListener listener) {
		this.listener = listener;
	}

	public void setUser(Components user) {
		getSearchView().setUser(user);
	}
	
	public void setSearchTarget(Member target) {
		getSearchView().setSearchTarget(target);
	}
	
	public void setSearchType(UserType type) {
		getSearchView().setSearchType(type);
	}
	
	public void setHint(CharSequence text) {
		getSearchView().setHint(text);
	}
}
