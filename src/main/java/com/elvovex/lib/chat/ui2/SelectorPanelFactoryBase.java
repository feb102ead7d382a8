/*
 * Binding base whose key is fixed to SelectorPanelBase.KEY; subclasses cannot override getKey.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class SelectorPanelFactoryBase implements Binding {
	
	@Override
	public final Key getKey() {
		return SelectorPanelBase.KEY;
	}
	
}
