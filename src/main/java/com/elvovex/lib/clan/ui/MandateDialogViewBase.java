/*
 * Abstract contract for dialog views, constructed with a Resolver scope. MandateDialog's
 * no-argument constructor resolves the concrete view through the shared factory key. Subclasses
 * implement title, content, listener, filter, enable state and reload.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class MandateDialogViewBase extends Painter {

	/**
	 * A single key instance, shared by every resolution of a dialog view.
	 */
	public static final Key factory = new MandateDialogViewFactory();
	
	
	protected MandateDialogViewBase(Resolver scope) {
		super(scope);
	}
	
	
	public abstract void reload();
	
	public abstract void setListener(MemberSelectionListener callback);
	public abstract void setFilter(UserManager callback);
	
	public abstract void setEnabled(Member user, boolean enabled);
	
	public abstract void setTitle(CharSequence title);
	public abstract void showMandatesDetailed(boolean teamsOnly, Pair[] mandates, CharSequence selectionHeader, CharSequence footer);
	
	
}
