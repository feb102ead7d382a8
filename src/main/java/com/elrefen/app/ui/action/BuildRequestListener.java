package com.elrefen.app.ui.action;

/**
 * Adds a build notification to the close callback; BuildDialogCloser and BuildActionHandler
 * forward to it.
 */
public interface BuildRequestListener extends RelationPanelListener {

	/** User selected to build a building. */
	void onBuild();
}
