/*
 * Button action tied to one building: a click passes that building to the BuildingListListener.
 * The settlement building list makes one of these for each building button.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class BuildingClickHandler extends ButtonAdapter2 {
	
	final SettlementBuildingListView owner;
	final BuildingListListener listener;
	final Estate building;
	
	BuildingClickHandler(SettlementBuildingListView owner, BuildingListListener listener, Estate building) {
		this.owner = owner;
		this.listener = listener;
		this.building = building;
	}

	@Override
	public void onClick() {
		listener.onBuildingSelected(building);
	}

}
