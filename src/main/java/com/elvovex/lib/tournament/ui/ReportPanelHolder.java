/*
 * Delegates to a report panel and gives it the session at construction. getDelegate is narrowed
 * through getReportPanel, which casts the stored delegate back to AbstractReportPanel.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.store.GameSession;

public class ReportPanelHolder extends DelegatingView {

	public ReportPanelHolder(AbstractReportPanel panel, GameSession session) {
		super(panel);
		panel.setIcons(session);
	}
	
	@Override
	public ViewHost getDelegate() {
		return getReportPanel();
	}
	
	public AbstractReportPanel getReportPanel() {
		return (AbstractReportPanel) super.getDelegate();
	}

}
