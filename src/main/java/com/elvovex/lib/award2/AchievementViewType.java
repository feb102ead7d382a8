/*
 * Key used as AchievementViewBase.TYPE; createBinding returns a new AchievementViewCreator on
 * every call.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class AchievementViewType extends Key {

	@Override
	public Binding createBinding() {
		return createCreator();
	}

	public AchievementViewCreatorBase createCreator() {
		return new AchievementViewCreator(this);
	}
}
