/*
 * Base for bindings under MessageRow.factory, and getKey is final.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RowProvider implements Binding {

	@Override
	public final Key getKey() {
		return MessageRow.factory;
	}
	
}
