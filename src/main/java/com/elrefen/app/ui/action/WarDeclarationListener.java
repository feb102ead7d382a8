/*
 * Listener for the war dialog; it adds the chosen target callback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Province;

public interface WarDeclarationListener extends RelationPanelListener {

	public void onTargetSelected(Province target);
	
}
