/*
 * Abstract contract for selector panels: subclasses take an account, a user, a user-id listener
 * and a selected topic. KEY resolves through SelectorPanelFactory, and FACTORY and TYPE hold the
 * same object, so any of the three works for lookup.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.daemon.Components;

public abstract class SelectorPanelBase extends ViewHost {
	
	public static final Key KEY = new SelectorPanelFactory();
	/** Same as KEY. */
	public static final Key FACTORY = KEY;
	/** Same as KEY. */
	public static final Key TYPE = KEY;
	
	protected SelectorPanelBase(Resolver r) {
		super(r);
	}

	public abstract void setAccount(Components account);
	
	public abstract void setUser(Member user);
	
	public abstract void setListener(UserIdListener listener);
	
	public abstract void setSelection(AudienceId id);
	
}
