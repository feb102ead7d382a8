/*
 * On click, registers the LEVEL_DOWN icon and gives the listener a new target chosen from the
 * selected unit's elevation and movement; panel.selection is read without a null check, so a
 * selection must exist.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * <p>Handles clicks on the level down button. 
 *
 */
class LevelDownHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	LevelDownHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.LEVEL_DOWN);
		
		// from an upper or under level, step down to the base level of the tile
		if (panel.selection.getMovementData().getElevation() == Elevation.UPPER ||
			panel.selection.getMovementData().getElevation() == Elevation.UNDER) 
		{
			Unit unit = panel.tile.getUnit(Elevation.BASE);
			if (unit != null) {
				// A garrisoned base unit yields the top unit of its garrison; with no base unit at
				// all the tile itself is added.
				if (unit.hasGarrison()) {
					listener.addUnit(unit.getGarrison().getTopUnit());
				} else {
					listener.addUnit(unit);
				}
			} else {
				listener.addTile(panel.tile);
			}
		} else {
			// At any other elevation an engaged unit passes on its movement destination, and a
			// free one the tile.
			if (panel.selection.getMovement().isEngaged()) {
				listener.addUnit(panel.selection.getMovement().getDestination());
			} else {
				listener.addTile(panel.tile);
			}
		}
	}

}
