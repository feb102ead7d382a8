/*
 * Abstract base for report dialogs built on IconButton, keeping the MapView for subclasses.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.IconButton;

public abstract class ReportDialog extends IconButton {
	
	protected MapView game;

	/**
	 * Defaults the dialog size to 400 by 290.
	 */
	protected ReportDialog(MapView game, RelationPanelListener listener, CharSequence name) {
		this(game, listener, name, 400, 290);
	}
	
	/**
	 * The superclass takes width and height before the name.
	 */
	protected ReportDialog(MapView game, RelationPanelListener listener, CharSequence name, int width, int height) {
		super(listener, width, height, name);

		this.game = game;
	}

}
