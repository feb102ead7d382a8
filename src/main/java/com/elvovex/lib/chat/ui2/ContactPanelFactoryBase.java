/*
 * Binding base whose key is fixed to ContactPanelBase.KEY; subclasses cannot override getKey.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ContactPanelFactoryBase implements Binding {
	
	@Override
	public final Key getKey() {
		return ContactPanelBase.KEY;
	}
	
}
