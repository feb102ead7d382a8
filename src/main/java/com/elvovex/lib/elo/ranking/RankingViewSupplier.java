/*
 * Binding base fixed to RankingView.KEY; getKey is final, so subclasses cannot change it.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RankingViewSupplier implements Binding {

	@Override
	public final Key getKey() {
		return RankingView.KEY;
	}

}
