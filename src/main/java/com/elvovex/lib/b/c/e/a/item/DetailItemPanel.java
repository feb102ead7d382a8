/*
 * Abstract detail panel carrying the static key by which resolvers find its implementation;
 * subclasses display one LinkCell through resolve.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.result.model.LinkCell;

public abstract class DetailItemPanel extends ViewHost {
	
	/**
	 * Shared key that DetailItem passes to the resolver.
	 */
	public static final Key factory = new DetailItemFactory();
	

	protected DetailItemPanel(Resolver r) {
		super(r);
	}
	public abstract void resolve(LinkCell link);

}
