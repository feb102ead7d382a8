/*
 * Key for the post list; its binding is a new PostListProvider that holds this key.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PostListFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public PostListProviderBase createProvider() {
		return new PostListProvider(this);
	}
	
}
