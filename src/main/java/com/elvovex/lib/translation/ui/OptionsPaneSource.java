/*
 * Base binding whose key is always OptionsPane.factory, fixed by the final getKey.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class OptionsPaneSource implements Binding {

	@Override
	public final Key getKey() {
		return OptionsPane.factory;
	}
	
}
