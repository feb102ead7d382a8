/*
 * Base binding whose key is always EditorPane.factory, fixed by the final getKey.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class EditorPaneSource implements Binding {

	@Override
	public final Key getKey() {
		return EditorPane.factory;
	}
	
}
