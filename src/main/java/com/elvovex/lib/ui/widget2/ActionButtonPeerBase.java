/*
 * Binding base whose final getKey always reports ActionButtonBase.FACTORY as its key.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ActionButtonPeerBase implements Binding {

	@Override
	public final Key getKey() {
		return ActionButtonBase.FACTORY;
	}
	
}
