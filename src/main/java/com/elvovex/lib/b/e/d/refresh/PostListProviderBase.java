/*
 * Binding base whose final getKey ties every post-list provider to PostListBase.factory.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PostListProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PostListBase.factory;
	}
	
}
