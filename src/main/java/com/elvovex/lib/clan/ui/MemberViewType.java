/*
 * Key behind MemberViewBase.TYPE; each createBinding call returns a new MemberViewCreator linked
 * to this key.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MemberViewType extends Key {
	
	@Override
	public Binding createBinding() {
		return createView();
	}

	/** Creates a new instance.  */
	public MemberViewHandle createView() {
		return new MemberViewCreator(this);
	}
}
