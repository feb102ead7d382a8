/*
 * A binding made by TradeEditorFactory. Each bind creates a new TradeDetailPanel for the given
 * scope.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class TradeEditorProvider extends RankingTypeProvider {
	
	final TradeEditorFactory factory;
	
	TradeEditorProvider(TradeEditorFactory factory) {
		this.factory = factory;
	}
	
	public ScopedResolver bind(Resolver scope) {
		return createEditor(scope);
	}

	public TradeEditor createEditor(Resolver scope) {
		return new TradeDetailPanel(scope);
	}

}
