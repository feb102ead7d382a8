/*
 * Key for post rows; its binding is a new PostItemProvider that holds this key.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PostItemFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public PostItemProviderBase createProvider() {
		return new PostItemProvider(this);
	}
	
}
