/*
 * Binding base whose final getKey always reports ComboBoxBase.FACTORY.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ComboBoxPeerBase implements Binding {

	@Override
	public final Key getKey() {
		return ComboBoxBase.FACTORY;
	}
	
}
