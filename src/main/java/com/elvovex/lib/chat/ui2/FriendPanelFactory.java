/*
 * Key whose binding is a new FriendPanelFactoryImpl on each createBinding call, which then builds
 * friend panels.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class FriendPanelFactory extends Key {
	
	@Override
	public Binding createBinding() {
		return createPanel();
	}

	public FriendPanelFactoryBase createPanel() {
		return new FriendPanelFactoryImpl(this);
	}
	
}
