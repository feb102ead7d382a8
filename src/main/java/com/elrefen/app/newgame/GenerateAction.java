/*
 * Click handler for the Generate button that holds every control of the generated-map settings
 * form, along with the map view and the three action buttons. GenerateMapPanel.addSettingRows
 * passes all of them in. On click it shows the generating overlay, disables the buttons, and
 * schedules a CreateGameTask built from this object, so that task can read the chosen values from
 * the lists and text lines stored here.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.map.render.HighlightMapView;
import com.elrefen.app.map.render.MapLayer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class GenerateAction extends ButtonAdapter2 {
	final GenerateMapPanel outer;
	final HighlightMapView mapView;
	final ToggleButton3 showMapToggle;
	final Button2 generateButton;
	final Button2 playButton;
	final TextLine nameLine;
	final TextLine descriptionLine;
	/**
	 * Generator whose name and description fill the name and description lines; it is kept here
	 * for the scheduled task.
	 */
	final MapGenerator settings;
	final DropDownList mapSizes;
	final DropDownList terrainTypes;
	final DropDownList climateZones;
	final DropDownList forests;
	final DropDownList mountains;
	final DropDownList rivers;
	final DropDownList cliffs;
	final DropDownList resources;
	final DropDownList nationCounts;
	final DropDownList settlements;
	final DropDownList startingAssets;
	final DropDownList teamCounts;


	GenerateAction(GenerateMapPanel outer, HighlightMapView mapView,
			ToggleButton3 showMapToggle, Button2 generateButton,
			Button2 playButton, TextLine nameLine,
			TextLine descriptionLine, MapGenerator settings,
			DropDownList mapSizes, DropDownList terrainTypes,
			DropDownList climateZones, DropDownList forests,
			DropDownList mountains, DropDownList rivers, DropDownList cliffs,
			DropDownList resources, DropDownList nationCounts,
			DropDownList settlements, DropDownList startingAssets,
			DropDownList teamCounts) {
		this.outer = outer;
		this.mapView = mapView;
		this.showMapToggle = showMapToggle;
		this.generateButton = generateButton;
		this.playButton = playButton;
		this.nameLine = nameLine;
		this.descriptionLine = descriptionLine;
		this.settings = settings;
		this.mapSizes = mapSizes;
		this.terrainTypes = terrainTypes;
		this.climateZones = climateZones;
		this.forests = forests;
		this.mountains = mountains;
		this.rivers = rivers;
		this.cliffs = cliffs;
		this.resources = resources;
		this.nationCounts = nationCounts;
		this.settlements = settlements;
		this.startingAssets = startingAssets;
		this.teamCounts = teamCounts;
	}

	@Override
	public void onClick() {
		// generating map, disable more generating
		mapView.setOverlay(MapLayer.SPECIAL_EMPTY_GENERATING);
		// All three buttons are disabled before scheduling, so no second generation can be queued
		// and neither Play nor the map toggle can act on a map that is only half built.
		showMapToggle.setState(ButtonState.DISABLED);
		generateButton.setState(ButtonState.DISABLED);
		playButton.setState(ButtonState.DISABLED);
		
		// generate asynchronously
		Services.getScreen().schedule(new CreateGameTask(this));
	}
}
