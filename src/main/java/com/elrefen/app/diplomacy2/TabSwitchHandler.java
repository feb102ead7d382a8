/*
 * Reacts to tab changes in a StandingsPanel by registering the matching help hint and pointing the
 * shared map renderer at the chosen tab's map frame. It also turns refresh clicks into a refresh
 * of the standings host. The same tabContent serves both map tabs. Each switch to one of them
 * resets its province to the screen's selection, clears the secondary and tertiary provinces,
 * settlement and position, and picks the layer.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.boot.log.Log2;

class TabSwitchHandler implements TabListener {

	/* data members */
	final StandingsPanel panel;
	final com.elrefen.app.ai.MapView screen;
	final com.elrefen.app.map.render.MapScreen tabContent;
	final StandingsHost standingsHost;
	
	/* constructor */
	TabSwitchHandler(StandingsPanel panel, com.elrefen.app.ai.MapView screen, com.elrefen.app.map.render.MapScreen tabContent,
			StandingsHost standingsHost) {
		this.panel = panel;
		this.screen = screen;
		this.tabContent = tabContent;
		this.standingsHost = standingsHost;
	}

	@Override
	public void onTabSelected(int index) {
		// Without matters the Coalitions tab is never built, so indexes from 2 up shift by one:
		// the Analysis tab at index 2 becomes case 3.
		if (index >= 2 && ((com.elrefen.app.campaign.GameState)screen.getGame()).getMatterCount() == 0) {
			index = index + 1;
		}
		switch (index) {
		case 0:
			com.elvovex.lib.tutorial.Tutorials.register(ActionIcon.STANDINGS_HELP);
			return;
		case 1:
			com.elvovex.lib.tutorial.Tutorials.register(ActionIcon.TERRITORY_HELP);
			tabContent.update(panel.territoryMap);
			tabContent.setProvince((com.elrefen.app.diplomacy.Province)screen.getSelectedProvince());
			tabContent.setSecondaryProvince(null);
			tabContent.setTertiaryProvince(null);
			tabContent.setSettlement(null);
			tabContent.setPosition(null);
			tabContent.setLayer(com.elrefen.app.map.render.MapLayer.NATION);
			break;
		case 2:
			// With the shift above, case 2 is reached only when matters exist, so coalitionMap has
			// been created before it is handed over.
			if (((com.elrefen.app.campaign.GameState)screen.getGame()).getMatterCount() > 0) {
				com.elvovex.lib.tutorial.Tutorials.register(ActionIcon.COALITIONS_HELP);
				tabContent.update(panel.coalitionMap);
				tabContent.setProvince((com.elrefen.app.diplomacy.Province)screen.getSelectedProvince());
				tabContent.setSecondaryProvince(null);
				tabContent.setTertiaryProvince(null);
				tabContent.setSettlement(null);
				tabContent.setPosition(null);
				tabContent.setLayer(com.elrefen.app.map.render.MapLayer.LEAGUE);
			}
			break;
		case 3:
			// don't do anything - element is set
			break;
		default:
			Log2.error("Tab selection not implemented for tab: " + index);
			break;
		}
	}

	@Override
	public void onRefresh() {
		standingsHost.refresh();
	}
	
}
