package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;

/**
 * Dialog of one action on the selected unit (enact, pillage, defend, ...), titled after the
 * action; the listener hears the panel's cancel.
 */
public abstract class ActionPanel extends ReportDialog {

	/** The game the action is taken in, under the names the panels read it by. */
	protected final MapView view;
	protected final MapView mapView;

	protected ActionPanel(MapView view, RelationPanelListener listener, CharSequence title) {
		super(view, listener, title);
		this.view = view;
		this.mapView = view;
	}

}
