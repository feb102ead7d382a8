package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.calendar.Span;

/**
 * Shows the start value of a span as a signed number; negative values are tinted.
 */
public class PositionSummaryPanel extends DelegatingView {
	
	/**
	 * Shows the start value of a span as a signed number through a PositionSummary controller.
	 */
	private Span summary;

	public PositionSummaryPanel() {
		// Resolves the host through the shared view registry and starts with no summary.
		this((PositionSummary)DelegatingView.RESOLVER.resolve(PositionSummary.factory), null);
	}

	public PositionSummaryPanel(PositionSummary host, Span summary) {
		super(host);
		
		// default state
		setSummary(summary);
	}

	public ViewHost getDelegate() { return getController(); }
	public PositionSummary getController() { return (PositionSummary)super.getDelegate(); }

	/**
	 * Forwards every value to the controller, null included; the label shows n/a for null.
	 */
	public void setSummary(Span summary) {
		this.summary = summary;
		getController().setSummary(summary);
	}

}
