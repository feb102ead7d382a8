/*
 * Listener that the construct button calls once a building has been constructed.
 */
package com.elrefen.app.ui.action;

public interface ConstructListener extends RelationPanelListener {

	public void onConstructed();
	
}
