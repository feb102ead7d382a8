/*
 * Fixes the key of every editor binding to EditorBase.FACTORY; getKey is final.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class EditorProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return EditorBase.FACTORY;
	}
	
}
