/*
 * Binding that builds the member view: bind calls createView, which returns a new MemberPanel, and
 * that panel also serves as the scoped resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MemberViewCreator extends MemberViewHandle {
	final MemberViewType type;

	/** Creates a new instance.  */
	MemberViewCreator(MemberViewType type) {
		this.type = type;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	/** Creates a new instance.  */
	public MemberViewBase createView(Resolver resolver) {
		return new MemberPanel();
	}
}
