/*
 * Fixes the binding key to StatsViewBase.TYPE; getKey is final.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class StatsViewCreatorBase implements Binding {

	@Override
	public final Key getKey() {
		return StatsViewBase.TYPE;
	}
}
