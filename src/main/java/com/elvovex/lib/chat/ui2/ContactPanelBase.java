/*
 * Abstract contract for contact panels: subclasses receive an account and a user, and KEY lets a
 * resolver produce the concrete panel through ContactPanelFactory.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

public abstract class ContactPanelBase extends ViewHost {
	
	public static final Key KEY = new ContactPanelFactory();
	
	protected ContactPanelBase(Resolver r) {
		super(r);
	}

	public abstract void setAccount(Components account);
	
	public abstract void setUser(Member user);
	
}
