/*
 * Info row with one label giving a global and a per-nation groundwater percentage; both are
 * recomputed by refresh, which the constructor runs once.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.text.Messages;

public class GroundwaterPanel extends InfoRow {

	// details
	private MapView map;
	private ColorLabel label;
	
	public GroundwaterPanel(MapView map) {
		this.map = map;
		
		this.label = new ColorLabel();
		
		addContent(label);
		
		refresh();
	}
	
	public void refresh() {		
		// situation
		int groundwaterGlobal = ArmyStats.averageValue(map.getGame());
		// Passes the map's current selection as it is, even when null; the happiness and
		// inhabitants rows substitute a default in that case.
		int groundwaterProvince = AdviceStats.averageTileProduction(map.getGame(), map.getSelection());
		// The \n in the pattern puts the two figures on separate lines.
		label.setText(Messages.translateFormat("GroundwaterInfoETC[i18n]: Groundwater Global: {0}\nGroundwater Nation: {1}", Percent.PERCENT_0.format(groundwaterGlobal), Percent.PERCENT_0.format(groundwaterProvince)));
	}
	
	public void prepare() {
		//nothing to do here
	}
	
}
