/*
 * Binds every subclass to the award editor view's FACTORY key, which getKey fixes.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class LoadingBase implements Binding {

	@Override
	public final Key getKey() {
		return AwardEditViewBase.FACTORY;
	}
}
