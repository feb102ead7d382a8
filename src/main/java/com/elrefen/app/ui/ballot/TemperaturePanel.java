/*
 * Info row with one label giving a global and a per-nation temperature in degrees; both are
 * recomputed by refresh, which the constructor runs once.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.format.quantity.Degree;
import com.elvovex.lib.text.Messages;

public class TemperaturePanel extends InfoRow {

	// details
	private MapView map;
	private ColorLabel label;
	
	public TemperaturePanel(MapView map) {
		this.map = map;
		
		this.label = new ColorLabel();

		addContent(label);
		
		refresh();
	}
	
	public void refresh() {		
		// situation
		int temperatureGlobal = ArmyStats.averageCost(map.getGame());
		// Passes the map's current selection as it is, even when null.
		int temperatureProvince = AdviceStats.averageTileYield(map.getGame(), map.getSelection());
		label.setText(Messages.translateFormat("TemperatureInfoETC[i18n]: Temperature Global: {0}\nTemperature Nation: {1}", Degree.DEGREE_0.format(temperatureGlobal), Degree.DEGREE_0.format(temperatureProvince)));
	}
	
	public void prepare() {
		//nothing to do here
	}
	
}
