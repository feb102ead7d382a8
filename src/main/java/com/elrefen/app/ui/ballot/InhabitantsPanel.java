/*
 * Info row showing total and selected-nation inhabitants, with a Details button that opens a
 * population modifiers screen built once in the constructor. refresh rewrites only the label,
 * while prepare updates the modifiers screen.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.component.TownState;
import com.elrefen.app.modifiers.PopulationModifiersScreen;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class InhabitantsPanel extends InfoRow {

	// details
	private MapView map;
	private ColorLabel label;
	private HighlightButton detailsButton;
	
	/**
	 * Package-visible so InhabitantsDetailsListener can open this same instance.
	 */
	PopulationModifiersScreen modifiersScreen;
	
	public InhabitantsPanel(MapView map) {
		this.map = map;
		
		this.label = new ColorLabel();
		
		this.detailsButton = new HighlightButton(Messages.translate("Details[i18n]: Details")+"...");
		detailsButton.setAction(new InhabitantsDetailsListener(this));
		
		this.modifiersScreen = new PopulationModifiersScreen(map);
		
		addContent(Ui.createGridPair("-.",
				Ui.createCentered(label),
				Ui.createFilled(Ui.createSized(detailsButton, 120))
		));
		
		refresh();
	}
	
	public void refresh() {		
		// situation
		int populationGlobal = map.getGame().getBoard().totalPopulation(map.getGame());
		// With no selected nation, the nation figure falls back to 0 instead of querying a null
		// selection.
		int populationProvince = map.getSelection() != null ? map.getSelection().getInhabitants(map.getGame()) : 0;
		label.setText(Messages.translateFormat("InhabitantsInfoETC[i18n]: Inhabitants Global: {0}\nInhabitants Nation: {1}", TownState.formatNumber(populationGlobal), TownState.formatNumber(populationProvince)));
	}
	
	public void prepare() {
		modifiersScreen.update();
	}
	
}
