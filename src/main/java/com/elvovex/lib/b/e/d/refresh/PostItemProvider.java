/*
 * Binding for post rows: bind builds a fresh PostItemView on the given resolver.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PostItemProvider extends PostItemProviderBase {
	
	final PostItemFactory factory;
	
	PostItemProvider(PostItemFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver base) {
		return createView(base);
	}
	
	public PostItemBase createView(Resolver base) {
		// The emoticon context is null here, so bindPost later passes null to
		// EmoticonIcons.iconSetOf.
		return new PostItemView(base, null);
	}
	
}
