/*
 * Fixes the binding key to AchievementViewBase.TYPE; getKey is final, so subclasses cannot change
 * it.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AchievementViewCreatorBase implements Binding {

	@Override
	public final Key getKey() {
		return AchievementViewBase.TYPE;
	}
}
