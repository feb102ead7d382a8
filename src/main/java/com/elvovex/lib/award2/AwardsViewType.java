/*
 * Key used as AwardsViewBase.TYPE; createBinding returns a new AwardsViewCreator on every call.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AwardsViewType extends Key {

	@Override
	public Binding createBinding() {
		return createCreator();
	}

	public AwardsViewCreatorBase createCreator() {
		return new AwardsViewCreator(this);
	}
}
