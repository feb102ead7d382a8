/*
 * Wraps a message row in a DelegatingView, routes search and reset to it, and forwards the row's
 * events to an optional MessageListener through UserSearchListener. The listener can be set or
 * replaced after construction, because UserSearchListener reads it afresh on each event.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.TopicInfo;

public class UserSearchHolder extends DelegatingView {
		
	@Override
	public ViewHost getDelegate() {
		return getMessageRow();
	}
	
	// member variables
	
	MessageListener listener;
	
	// constructor
	
	public UserSearchHolder() {
		this((MessageRow)RESOLVER.resolve(MessageRow.factory));
	}
	
	public UserSearchHolder(MessageRow view) {
		super(view);
		view.bindListener(new UserSearchListener(this));
	}
	
	// public methods ... (access down-cast panel)
	// v v v v v v v v v

	public MessageRow getMessageRow() {
		// Must call super.getDelegate: getDelegate is overridden to call this method, so calling
		// it here would recurse without end.
		return (MessageRow)super.getDelegate();
	}
	
	public void setListener(MessageListener listener) {
		this.listener = listener;
	}
	
	public void search(TopicInfo topic, boolean allowBan, boolean allowSystem, AccountId search) {
		getMessageRow().update(topic, allowBan, allowSystem, search);
	}
	
	public void reset() {
		getMessageRow().clear();
	}

}
