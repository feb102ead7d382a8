/*
 * Because getKey is final, every release list binding reports ReleaseListContentBase.provider as
 * its key.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ReleaseListProviderBase implements Binding {
	
	@Override
	public final Key getKey() {
		return ReleaseListContentBase.provider;
	}
	
}
