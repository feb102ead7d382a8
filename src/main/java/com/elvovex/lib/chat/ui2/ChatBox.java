/*
 * Wraps a SelectorPanelBase delegate so callers can set a channel, a conversation selection and a
 * user through one view, and each setter passes its value straight to the delegate. Both
 * constructors give the delegate a TextForwarder built on this view, and the no-argument
 * constructor first gets the delegate from the shared resolver.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.daemon.Components;

public class ChatBox extends DelegatingView {
	
	/**
	 * Listener kept for text events, set through setListener and possibly null.
	 */
	UserIdCallback listener;
	
	public ChatBox() {
		this((SelectorPanelBase) DelegatingView.RESOLVER.resolve(SelectorPanelBase.FACTORY));
	}
	
	public ChatBox(SelectorPanelBase base) {
		super(base);
		base.setListener(new TextForwarder(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return controller();
	}

	public SelectorPanelBase controller() {
		return (SelectorPanelBase) super.getDelegate();
	}

	public void setListener(UserIdCallback listener) {
		this.listener = listener;
	}
	
	public void setChannel(Components c) {
		controller().setAccount(c);
	}

	public void setHistory(AudienceId aid) {
		controller().setSelection(aid);
	}

	public void setUser(Member m) {
		controller().setUser(m);
	}

}
