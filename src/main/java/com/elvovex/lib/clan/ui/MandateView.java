/*
 * Abstract list-view contract resolved through the shared factory key, used by both
 * MandateListView and MandateDialogView. Implementations show rows, toggle enable state, apply a
 * user-manager filter and report changes to one MandateChangeListener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class MandateView extends ViewHost {

	public static final Key factory = new MandateViewFactory();
	
	
	protected MandateView(Resolver scope) {
		super(scope);
	}
	
	
	public abstract void setListener(MandateChangeListener callback);
	public abstract void setFilter(UserManager callback);
	
	public abstract void setEnabled(Member user, boolean enabled);
	public abstract void showMandatesWithHeader(boolean teamsOnly, Pair[] mandates, CharSequence header);
	
	
	
}
