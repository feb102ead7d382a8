/*
 * Because getKey is final, every release editor binding reports ReleaseEditorBase.provider as its
 * key.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ReleaseEditorProviderBase implements Binding {
	
	@Override
	public final Key getKey() {
		return ReleaseEditorBase.provider;
	}
	
}
