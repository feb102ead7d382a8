/*
 * Key used as AwardViewBase.TYPE; createBinding returns a new AwardViewCreator on every call.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AwardViewType extends Key {

	@Override
	public Binding createBinding() {
		return createCreator();
	}

	public AwardViewCreatorBase createCreator() {
		return new AwardViewCreator(this);
	}
}
