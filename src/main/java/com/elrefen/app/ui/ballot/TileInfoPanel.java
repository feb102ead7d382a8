/*
 * Vertical panel that shows resources, terrain, ground, climate and weather for one map tile as
 * label and value rows. The constructor builds each row from a gray caption, a filler and a value
 * label, and adds a tooltip caption only when small is false. setTile stores a tile and refreshes
 * the value labels through updateValues, but only when a different tile object is passed.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.map.Tile;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.format.quantity.Degree;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class TileInfoPanel extends WeightedLinearLayout {
	
	/**
	 * Value labels rewritten by updateValues; the captions beside them never change.
	 */
	private TextLine resourcesValue, terrainValue, groundValue, climateValue, weatherValue;
	/**
	 * Tile currently shown, or null when none is set.
	 */
	private Tile tile;
	
	public TileInfoPanel(MapView gameState, boolean small) {
		// The second argument is passed to the layout alongside the vertical orientation.
		super(Orientation.VERTICAL, 8);

		// create our layout panel		
		WeightedLinearLayout row1 = Ui.createRow(); 
		append2(row1);
		row1.append2(new ColorLabel(Messages.translate("Resources[i18n]: Resources") + ": ", 0xFF808080, small));
		row1.addExpanding(Ui.createFiller());
		resourcesValue = new ColorLabel(small);
		row1.append2(resourcesValue);
		if (!small) row1.append2(new CaptionLabel(Messages.translate("InfoTileResourcesTooltipETC[i18n]: Animals and resources at the current tile position.")));
		
		WeightedLinearLayout row2 = Ui.createRow(); 
		append2(row2);
		row2.append2(new ColorLabel(Messages.translate("Terrain[i18n]: Terrain") + ": ", 0xFF808080, small));
		row2.addExpanding(Ui.createFiller());
		terrainValue = new ColorLabel(small);
		row2.append2(terrainValue);
		if (!small) row2.append2(new CaptionLabel(Messages.translate("InfoTileTerrainTooltipETC[i18n]: Terrain type information.")));
		
		// Rows appear in the order of the append2 calls, not their numbering: ground is third, and
		// climate and weather come after the ChoiceList.
		WeightedLinearLayout row4 = Ui.createRow(); 
		append2(row4);
		row4.append2(new ColorLabel(Messages.translate("Ground[i18n]: Ground") + ": ", 0xFF808080, small));
		row4.addExpanding(Ui.createFiller());
		groundValue = new ColorLabel(small);
		row4.append2(groundValue);
		if (!small) row4.append2(new CaptionLabel(Messages.translate("InfoTileGroundTooltipETC[i18n]: Ground information.")));
		
		append2(new ChoiceList(Orientation.HORIZONTAL));

		WeightedLinearLayout row3 = Ui.createRow(); 
		append2(row3);
		row3.append2(new ColorLabel(Messages.translate("Climate[i18n]: Climate") + ": ", 0xFF808080, small));
		row3.addExpanding(Ui.createFiller());
		climateValue = new ColorLabel(small);
		row3.append2(climateValue);
		if (!small) row3.append2(new CaptionLabel(Messages.translate("InfoTileClimateTooltipExtendedETC[i18n]: The climate zone for the location. The climate zone defines temperature and groundwater levels throughout the year.")));

		WeightedLinearLayout row5 = Ui.createRow(); 
		append2(row5);
		row5.append2(new ColorLabel(Messages.translate("Weather[i18n]: Weather") + ": ", 0xFF808080, small));
		row5.addExpanding(Ui.createFiller());
		weatherValue = new ColorLabel(small);
		row5.append2(weatherValue);
		if (!small) row5.append2(new CaptionLabel(Messages.translate("InfoTileWeatherTooltipExtendedETC[i18n]: The current temperature and groundwater levels for the location. Tiles with low groundwater levels are not very suited for building farms.")));

		// prepare
		setTile(null);
	}
	
	private void updateValues() {
		// With a null tile nothing is rewritten, so the labels keep the text from the last tile
		// shown.
		if (tile != null) {
			// resources
			if (tile.hasBuilding()) {
				String resource = tile.getBuilding().toString();
				// The amount is appended only for a positive capacity, which also keeps the
				// percentage division below away from zero.
				if (tile.getBuildingType().getCapacity() > 0) {
					if (tile.getBuildingType().isPercent()) {
						// Integer percentage, truncated: an amount of 7 with capacity 20 shows
						// 35%, and 1 of 3 shows 33%.
						resource += " (" + (tile.getBuilding().getAmount() * 100 / tile.getBuildingType().getCapacity()) + "%)";
					} else {
						// Non-percent buildings show their raw amount through the translated
						// amount format.
						resource += " (" + Messages.translateFormat("AmountX[i18n]: Amount: {0}", tile.getBuilding().getAmount()) + ")";
					}
				}
				resourcesValue.setText(resource);
			} else {
				resourcesValue.setText(Messages.translate("none[i18n]: none"));
			}
			
			if (tile.hasFlora()) {
				// The terrain row shows the flora label when there is flora, and the translated
				// word for normal when there is none.
				terrainValue.setText(Messages.translate(tile.getFlora().getLabelKey()));
			} else {
				terrainValue.setText(Messages.translate("normal[i18n]: normal"));
			}
			// The ground row is always the tile's terrain label.
			groundValue.setText(Messages.translate(tile.getTerrain().getLabelKey()));
			climateValue.setText(tile.getSurface().getClimate().toString());
			// The temperature in degrees, followed by the fertility as a percentage in
			// parentheses.
			weatherValue.setText(Degree.DEGREE_0.format(tile.getSurface().getTemperature()) + " (" + Percent.PERCENT_0.format(tile.getSurface().getFertility()) + ")");
		}
	}

	public void setTile(Tile tile) {
		// This is a reference comparison, so passing the same tile again does not refresh the
		// labels even if that tile's data has changed. The constructor's null call has no effect
		// because the field already starts null.
		if (tile != this.tile) {
			this.tile = tile;
			updateValues();
		}
	}
	
}
