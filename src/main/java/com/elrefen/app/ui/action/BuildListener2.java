package com.elrefen.app.ui.action;

/**
 * Adds a build notification to the close callback; BuildDialogCloser and BuildActionHandler
 * forward to it.
 */
public interface BuildListener2 extends RelationPanelListener {

	/** User selected to build a building. */
	void onBuild();
}
