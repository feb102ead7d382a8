/*
 * Binding for the post list: bind builds a new PostListPanel on the given resolver.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PostListProvider extends PostListProviderBase {

	final PostListFactory factory;
	
	PostListProvider(PostListFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver base) {
		return createView(base);
	}
	
	public PostListBase createView(Resolver base) {
		return new PostListPanel(base);
	}

}
