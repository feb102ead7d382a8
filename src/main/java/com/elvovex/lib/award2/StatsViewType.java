/*
 * Key used as StatsViewBase.TYPE; createBinding returns a new StatsViewCreator on every call.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class StatsViewType extends Key {

	@Override
	public Binding createBinding() {
		return createCreator();
	}

	public StatsViewCreatorBase createCreator() {
		return new StatsViewCreator(this);
	}
}
