/*
 * Reacts to tab changes in the overview panel by reconfiguring both the panel and the map screen
 * for whichever of three tabs was chosen. For each tab it registers a tutorial icon, hides every
 * header and body pair belonging to that tab, applies the tab's overlay, then reads that tab's
 * drop-down selector and makes only the matching pair visible. The same selector index also picks
 * the map layer and resets the map screen's province, settlement and position selection, so the
 * panel content and the map stay in step. Refresh requests from the tab view are forwarded
 * unchanged to the RefreshCallback given at construction.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapScreen;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.tutorial.Tutorials;

class OverviewTabHandler implements TabListener {
  final OverviewScreen panel;
  /**
   * Source of the world's trade count and trades, and of the province shown by the denizen
   * sections.
   */
  final MapView nation;
  /**
   * Map screen whose overlay, layer and selection fields are overwritten on every tab selection.
   */
  final MapScreen selection;
  final RefreshCallback callback;

  /**
   * Stores the collaborators without checks; a null panel, map view or screen only fails later,
   * when a tab is selected.
   */
  OverviewTabHandler(OverviewScreen panel, MapView nation, MapScreen selection, RefreshCallback callback) {
    this.panel = panel;
    this.nation = nation;
    this.selection = selection;
    this.callback = callback;
  }

  /**
   * Tab indices are fixed: 0 nation, 1 weather, 2 denizen, and any other value throws. Within a
   * tab the selector's index, not the tab index, picks the section, and the map layer and
   * selection are only changed here, so the map shows whatever selector state was current at the
   * time of this call.
   */
  @Override
  public void onTabSelected(int tab) {
    switch (tab) {

      case 0: { // nation
        // Each tab first registers its tutorial icon, then hides all of its sections, so that the
        // section left visible by an earlier selection disappears before the chosen one is shown;
        // without the hiding, two sections could be visible at once.
        Tutorials.register(ActionIcon.OVERVIEW_NATION);
        // hide all
        panel.conflictsHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.conflictsBody.setVisibility(Visibility.INVISIBLE_GONE);
        panel.alliancesHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.alliancesBody.setVisibility(Visibility.INVISIBLE_GONE);
        panel.favoritesHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.favoritesBody.setVisibility(Visibility.INVISIBLE_GONE);
        panel.researchHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.researchBody.setVisibility(Visibility.INVISIBLE_GONE);
        // Trade sections come in call and sell arrays indexed per trade; the loop bound is the
        // world's current trade count, so each of the four arrays needs at least that many
        // entries.
        for (int idx=0; idx<nation.getWorld().getTradeCount(); idx++) {
          panel.tradeCallHeaders[idx].setVisibility(Visibility.INVISIBLE_GONE);
          panel.tradeCallBodies[idx].setVisibility(Visibility.INVISIBLE_GONE);
          panel.tradeSellHeaders[idx].setVisibility(Visibility.INVISIBLE_GONE);
          panel.tradeSellBodies[idx].setVisibility(Visibility.INVISIBLE_GONE);
        }
        // apply this tab's overlay
        selection.setOverlay(panel.nationOverlay); 
        // show only selected
        int index = panel.nationSelector.getSelectedIndex();
        // Selector layout: indices 0 to 3 are the fixed sections, followed by one trade call entry
        // per trade and then one trade sell entry per trade.
        switch (index) {
          // The fixed sections clear all map selection, so no province, settlement or position
          // from a previous view stays marked while the new layer is shown.
          case 0: { // conflicts
            panel.conflictsHeader.setVisibility(Visibility.VISIBLE);
            panel.conflictsBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince((Province)null);
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.NATION_CONFLICTS);

            break;
          }
          case 1: { // alliances
            panel.alliancesHeader.setVisibility(Visibility.VISIBLE);
            panel.alliancesBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince((Province)null);
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.NATION_ALLIANCES);

            break;
          }
          case 2: { // favorites
            panel.favoritesHeader.setVisibility(Visibility.VISIBLE);
            panel.favoritesBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince((Province)null);
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.NATION_FAVORITES);

            break;
          }
          case 3: { // research
            panel.researchHeader.setVisibility(Visibility.VISIBLE);
            panel.researchBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince((Province)null);
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.NATION_RESEARCHS);

            break;
          }
          default: { // trades
            // With 3 trades the valid indices stop at 9; index 10 equals 4 + 2 * 3 and throws.
            if (index >= 4 + 2 * nation.getWorld().getTradeCount()) {
              throw new RuntimeException("Selection not defined: " + index);
            }
            // With 3 trades, index 5 is below 4 + 3 = 7, so it maps to trade call item 5 - 4 = 1;
            // index 8 falls through to the sell branch.
            if (index < 4 + nation.getWorld().getTradeCount()) {
              // trade call
              int itemIndex = index - 4;
              panel.tradeCallHeaders[itemIndex].setVisibility(Visibility.VISIBLE);
              panel.tradeCallBodies[itemIndex].setVisibility(Visibility.VISIBLE);

              // update the map's selection
              selection.setInfoProvince((Province)null);
              selection.setHighlightProvince((Province)null);
              selection.setMarkedProvince((Province)null);
              // Trade sections select that trade's settlement on the map, while the province and
              // position fields stay cleared.
              selection.setSettlement(nation.getWorld().getTrade(itemIndex));
              selection.setPosition((HexPosition)null);

              // map layer
              selection.setLayer(MapLayer.NATION_TRADE_CALLS);
            }
            else {
              // trade sell
              int itemIndex = index - 4 - nation.getWorld().getTradeCount();
              // Subtracting both the four fixed entries and the whole call block gives sells the
              // same item numbering as calls: index 8 with 3 trades gives 8 - 4 - 3 = 1.
              panel.tradeSellHeaders[itemIndex].setVisibility(Visibility.VISIBLE);
              panel.tradeSellBodies[itemIndex].setVisibility(Visibility.VISIBLE);

              // update the map's selection
              selection.setInfoProvince((Province)null);
              selection.setHighlightProvince((Province)null);
              selection.setMarkedProvince((Province)null);
              // Call and sell entries for the same item select the same trade; only the map layer
              // differs.
              selection.setSettlement(nation.getWorld().getTrade(itemIndex));
              selection.setPosition((HexPosition)null);

              // map layer
              selection.setLayer(MapLayer.NATION_TRADE_SELLS);
            }
          }
        }
        break;
      }
      // Weather sections use no trades, so the layout is fixed at three selector entries.
      case 1: { // weather
        Tutorials.register(ActionIcon.OVERVIEW_WEATHER);
        // hide all
        panel.weatherHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.weatherBody.setVisibility(Visibility.INVISIBLE_GONE);
        panel.temperatureHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.temperatureBody.setVisibility(Visibility.INVISIBLE_GONE);
        panel.groundwaterHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.groundwaterBody.setVisibility(Visibility.INVISIBLE_GONE);
        // apply this tab's overlay
        selection.setOverlay(panel.weatherOverlay);
        // show only selected
        int index = panel.weatherSelector.getSelectedIndex();
        switch (index) {
          case 0: { // weather
            panel.weatherHeader.setVisibility(Visibility.VISIBLE);
            panel.weatherBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince((Province)null);
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.WEATHER);

            break;
          }
          case 1: { // weather temperature
            panel.temperatureHeader.setVisibility(Visibility.VISIBLE);
            panel.temperatureBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince((Province)null);
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.WEATHER_TEMPERATURE);

            break;
          }
          case 2: { // weather groundwater
            panel.groundwaterHeader.setVisibility(Visibility.VISIBLE);
            panel.groundwaterBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince((Province)null);
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.WEATHER_GROUNDWATER);

            break;
          }
          // Weather selector indices outside 0 to 2 have no section and throw after the sections
          // were already hidden and the overlay set.
          default: {
            throw new RuntimeException("Selection not defined: " + index);
          }
        }
        break;
      }
      // The denizen selector lists happiness first and residents second, the reverse of the order
      // in which the sections are hidden.
      case 2: { // denizen
        Tutorials.register(ActionIcon.OVERVIEW_DENIZEN);
        // hide all
        panel.residentsHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.residentsBody.setVisibility(Visibility.INVISIBLE_GONE);
        panel.happinessHeader.setVisibility(Visibility.INVISIBLE_GONE);
        panel.happinessBody.setVisibility(Visibility.INVISIBLE_GONE);
        // apply this tab's overlay
        selection.setOverlay(panel.denizenOverlay);
        // show only selected
        int index = panel.denizenSelector.getSelectedIndex();
        switch (index) {
          // Both denizen sections, unlike every other section, set the info province to the
          // nation's province instead of clearing it.
          case 0: { // denizen happiness
            panel.happinessHeader.setVisibility(Visibility.VISIBLE);
            panel.happinessBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince(nation.getProvince());
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.DENIZEN_HAPPINESS);

            break;
          }
          case 1: { // denizen residents
            panel.residentsHeader.setVisibility(Visibility.VISIBLE);
            panel.residentsBody.setVisibility(Visibility.VISIBLE);

            // update the map's selection
            selection.setInfoProvince(nation.getProvince());
            selection.setHighlightProvince((Province)null);
            selection.setMarkedProvince((Province)null);
            selection.setSettlement((Settlement)null);
            selection.setPosition((HexPosition)null);

            // map layer
            selection.setLayer(MapLayer.DENIZEN_RESIDENTS);

            break;
          }
          default: {
            throw new RuntimeException("Selection not defined: " + index);
          }
        }
        break;
      }
      // Tab indices other than 0 to 2 throw without touching the panel, the tutorial registration
      // or the map.
      default: {
        throw new RuntimeException("Tab selection not implemented for tab: " + tab);
      }
    }
  }

  /**
   * Does no work itself; the refresh is delegated to the callback supplied by the owner.
   */
  @Override
  public void onRefresh() {
    callback.refresh();
  }
}
