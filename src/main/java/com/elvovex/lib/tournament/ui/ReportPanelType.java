/*
 * Key for report panels whose binding is a new ReportGamePanelFactory on every createBinding call.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ReportPanelType extends Key {

	@Override
	public Binding createBinding() {
		return create();
	}
	
	public AbstractReportPanelFactory create() {
		return new ReportGamePanelFactory(this);
	}

}
