/*
 * Key behind CandidateViewBase.TYPE; each createBinding call yields a new CandidateViewCreator
 * linked back to this key.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class CandidateViewType extends Key {
	
	@Override
	public Binding createBinding() {
		return createView();
	}

	/** Creates a new instance.  */
	public CandidateViewHandle createView() {
		return new CandidateViewCreator(this);
	}
}
