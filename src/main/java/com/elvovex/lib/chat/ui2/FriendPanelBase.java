/*
 * Abstract contract for friend panels: subclasses take an account, a user, a listener and a
 * selected topic, and KEY resolves to the concrete panel through FriendPanelFactory.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.daemon.Components;

public abstract class FriendPanelBase extends ViewHost {
	
	public static final Key KEY = new FriendPanelFactory();
	
	protected FriendPanelBase(Resolver r) {
		super(r);
	}

	public abstract void setAccount(Components account);
	
	public abstract void setUser(Member user);
	
	public abstract void setListener(FriendPanelListener listener);
	
	public abstract void setSelection(AudienceId id);
	
}
