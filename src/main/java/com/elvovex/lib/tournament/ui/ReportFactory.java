/*
 * Binding for the WorldAction.factory key: bind and create each build a new GameInfoWindow in the
 * given scope.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ReportFactory extends AbstractReportFactory {
	
	final WorldActionFactory actionFactory;
	
	ReportFactory(WorldActionFactory actionFactory) {
		this.actionFactory = actionFactory;
	}

	@Override
	public ScopedResolver bind(Resolver scope) {
		return create(scope);
	}

	public WorldAction create(Resolver scope) {
		return new GameInfoWindow(scope);
	}
	
}
