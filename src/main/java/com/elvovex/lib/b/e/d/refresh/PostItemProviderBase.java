/*
 * Binding base whose final getKey ties every post-row provider to PostItemBase.factory.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PostItemProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PostItemBase.factory;
	}
	
}
