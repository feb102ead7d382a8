/*
 * Binding for AbstractReportPanel.TYPE, created by ReportPanelType; bind and create each return a
 * new ReportGamePanel in the given scope.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ReportGamePanelFactory extends AbstractReportPanelFactory {
	
	final ReportPanelType type;
	
	ReportGamePanelFactory(ReportPanelType type) {
		this.type = type;
	}

	@Override
	public ScopedResolver bind(Resolver scope) {
		return create(scope);
	}

	public AbstractReportPanel create(Resolver scope) {
		return new ReportGamePanel(scope);
	}
	
}
