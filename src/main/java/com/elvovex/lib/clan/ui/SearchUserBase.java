/*
 * Abstract view contract for a user search panel, registered under one factory key whose binding
 * creates a SearchUserPanel. Callers supply the account context, a search target, a user or clan
 * type, a hint, and a listener for the member picked from the results.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.daemon.Components;

public abstract class SearchUserBase extends ViewHost {

	/** The single (!!!) factory type that is capable of delivering a new search user panel. */
	public static final Key FACTORY = new SearchUserFactory();

	protected SearchUserBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setUser(Components user);
	
	public abstract void setSelectListener(SearchResultListener listener);

	public abstract void setSearchTarget(Member target);
	
	public abstract void setSearchType(UserType type);
	
	public abstract void setHint(CharSequence text);
	
}
