/*
 * Callback that receives the building picked in the building list.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;

public interface BuildingListListener {

	public void onBuildingSelected(Estate building);
	
}
