/*
 * Info row showing global and selected-nation happiness as percentages, with a Details button that
 * opens a modifiers screen built once in the constructor. refresh rewrites only the label, while
 * prepare updates the modifiers screen.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elrefen.app.modifiers.HappinessModifiersScreen;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class HappinessPanel extends InfoRow {

	// details
	private MapView map;
	private ColorLabel label;
	private HighlightButton detailsButton;
	
	/**
	 * Package-visible so HappinessDetailsListener can open this same instance.
	 */
	HappinessModifiersScreen modifiersScreen;
	
	public HappinessPanel(MapView map) {
		this.map = map;
		
		this.label = new ColorLabel();
		
		this.detailsButton = new HighlightButton(Messages.translate("Details[i18n]: Details")+"...");
		detailsButton.setAction(new HappinessDetailsListener(this));
		
		this.modifiersScreen = new HappinessModifiersScreen(map);
		
		addContent(Ui.createGridPair("-.",
				Ui.createCentered(label),
				Ui.createFilled(Ui.createSized(detailsButton, 120))
		));
		
		refresh();
	}
	
	public void refresh() {		
		// situation
		int happyGlobal = ArmyStats.averageLevel(map.getGame());
		// With no selected nation, the nation figure falls back to 100 instead of querying a null
		// selection.
		int happyProvince = map.getSelection() != null ? map.getSelection().getHappiness(map.getGame()) : 100;
		label.setText(Messages.translateFormat("HappinessInfoETC[i18n]: Happiness Global: {0}\nHappiness Nation: {1}", Percent.PERCENT_0.format(happyGlobal), Percent.PERCENT_0.format(happyProvince)));
	}
	
	public void prepare() {
		modifiersScreen.update();
	}
	
}
