/*
 * A Key whose binding is a new TradeEditorProvider, returned as its RankingTypeProvider base type.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TradeEditorFactory extends Key {
	
	@Override
	public Binding createBinding() { return create(); }
	
	public RankingTypeProvider create() {
		return new TradeEditorProvider(this);
	}
	
}
