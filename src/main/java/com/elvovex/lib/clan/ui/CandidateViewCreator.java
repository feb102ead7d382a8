/*
 * Binding that builds the candidate view: bind calls createView, which returns a new
 * CandidatePanel, and that panel also serves as the scoped resolver.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class CandidateViewCreator extends CandidateViewHandle {
	final CandidateViewType type;

	/** Creates a new instance.  */
	CandidateViewCreator(CandidateViewType type) {
		this.type = type;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	/** Creates a new instance.  */
	public CandidateViewBase createView(Resolver resolver) {
		return new CandidatePanel();
	}
}
