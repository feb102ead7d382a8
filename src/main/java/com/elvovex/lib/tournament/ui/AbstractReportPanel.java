/*
 * Base for the report panel view: TYPE is the key resolved to a panel, and setIcons hands the
 * panel the game session to report.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.store.GameSession;

public abstract class AbstractReportPanel extends ViewHost {

	public static final Key TYPE = new ReportPanelType();
	
	protected AbstractReportPanel(Resolver scope) {
		super(scope);
	}
	
	public abstract void setIcons(GameSession icons);

}
