/*
 * Binding that answers each bind call with a new TopicListModel as the friend panel.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FriendPanelFactoryImpl extends FriendPanelFactoryBase {
	
	final FriendPanelFactory factory;
	
	FriendPanelFactoryImpl(FriendPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver r) {
		return createFriendPanel(r);
	}
	
	public FriendPanelBase createFriendPanel(Resolver r) {
		// A new instance on every call, so no two callers share a panel.
		return new TopicListModel();
	}
	
}
