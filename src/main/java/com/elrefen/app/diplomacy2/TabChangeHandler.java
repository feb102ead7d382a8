/*
 * Tab listener for ManagePage. On each tab switch it clears that tab's picker, detail panel and
 * header, then moves the tab's content frame into the MapScreen. It redraws the map for the
 * session's selected province, clears the map's selection fields and switches to the tab's piece
 * layer. A refresh request is forwarded to the Dismissible.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.tutorial.Tutorials;

class TabChangeHandler implements TabListener {

	final ManagePage page;
	final MapScreen nationPanel;
	final MapView session;
	final Dismissible dismissible;
	
	TabChangeHandler(ManagePage page, MapScreen nationPanel, MapView session, Dismissible dismissible) {
		this.page = page;
		this.nationPanel = nationPanel;
		this.session = session;
		this.dismissible = dismissible;
	}

	@Override
	public void onTabSelected(int i) {
		// without a structures tab, later tabs shift by one
		if (page.structurePicker == null && i >= 1) {
			i = i + 1;
		}
		// Cases share one shape and differ only in the tab's fields, tutorial icon and map layer,
		// whose suffix matches the PieceFilter used for that tab.
		switch (i) {
		case 0:
			Tutorials.register(ActionIcon.VILLAGE_TUTORIAL);
			
			// Passing null clears the picker's selection before the detail panel and header are
			// reset.
			page.villagePicker.update((Unit)null);
			page.villageList.setPiece(null);
			page.villageHeader.setText(page.title);
			
			nationPanel.setPanel(page.villageContent);
			// The map is updated with the session's selected province before the selection fields
			// below are cleared.
			nationPanel.update(session.getSelectedProvince());
			
			nationPanel.setProvince(null);
			nationPanel.setTargetProvince(null);
			nationPanel.setSettlement(null);
			nationPanel.setPosition(null);
			nationPanel.setLayer(MapLayer.NATION_PIECE_CIV);
			break;
		case 1:
			Tutorials.register(ActionIcon.STRUCTURE_TUTORIAL);

			page.structurePicker.update((Unit)null);
			page.structureList.setPiece(null);
			page.structureHeader.setText(page.title);
			
			nationPanel.setPanel(page.structureContent);
			nationPanel.update(session.getSelectedProvince());
			
			nationPanel.setProvince(null);
			nationPanel.setTargetProvince(null);
			nationPanel.setSettlement(null);
			nationPanel.setPosition(null);
			nationPanel.setLayer(MapLayer.NATION_PIECE_FIX);
			break;
		case 2:
			Tutorials.register(ActionIcon.TROOP_TUTORIAL);
			
			page.troopPicker.update((Unit)null);
			page.troopList.setPiece(null);
			page.troopHeader.setText(page.title);
			
			nationPanel.setPanel(page.troopContent);
			nationPanel.update(session.getSelectedProvince());
			
			nationPanel.setProvince(null);
			nationPanel.setTargetProvince(null);
			nationPanel.setSettlement(null);
			nationPanel.setPosition(null);
			nationPanel.setLayer(MapLayer.NATION_PIECE_MOV);
			break;
		case 3:
			Tutorials.register(ActionIcon.PRODUCTION_TUTORIAL);
			
			page.productionPicker.update((Unit)null);
			page.productionList.setPiece(null);
			page.productionHeader.setText(page.title);
			
			nationPanel.setPanel(page.productionContent);
			nationPanel.update(session.getSelectedProvince());
			
			nationPanel.setProvince(null);
			nationPanel.setTargetProvince(null);
			nationPanel.setSettlement(null);
			nationPanel.setPosition(null);
			nationPanel.setLayer(MapLayer.NATION_PIECE_OUT);
			break;
		default:
			// Reached by any index above 3 after the shift.
			throw new RuntimeException("Tab selection not implemented for tab: " + i);
		}
	}
	
	@Override
	public void onRefresh() {
		dismissible.onDismiss();
	}

}
