/*
 * Callback that receives the building clicked on the settlement map.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;

public interface SettlementMapListener {

	public void onBuildingSelected(Estate building);
	
}
