/*
 * Handles tab switches and refreshes of the diplomacy panel. Each of tabs 0 to 3 registers its
 * tutorial. The diplomacy and opinions tabs also hand their own map frame to the shared map
 * screen, point it at their drop-down's nation, clear all markers and choose the matching layer. A
 * refresh notifies the callback that nations changed and calls clearListeners on the overview
 * page.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.client.base.assets.Constants;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapScreen;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.tutorial.Tutorials;

class TabSwitchListener implements TabListener {

    final DiplomacyPanel p;
    final MapScreen game;
    final DiplomacyCallback callback;

    TabSwitchListener(DiplomacyPanel p, MapScreen game, DiplomacyCallback callback) {
        this.p = p;
        this.game = game;
        this.callback = callback;
    }

    @Override
    public void onTabSelected(int index) {
        switch (index) {
            case 0:
                Tutorials.register(Constants.TUTORIAL_TAB_0);
                break;
            case 1:
                Tutorials.register(Constants.TUTORIAL_TAB_1);
                break;
            case 2:
                Tutorials.register(Constants.TUTORIAL_TAB_2);

                // The relations list is rebuilt from the drop-down on each entry; the pick may be
                // null and is passed on as it is.
                this.p.relationsPanel.update((Province)this.p.nationSelector.getSelected());

                // switch map to diplomacy tab
                game.update(p.mapView);
                game.update((Province)this.p.nationSelector.getSelected());
                // Clearing source and target removes markers that a changed deal may have placed
                // for the dispatch layer.
                game.setSource(null);
                game.setTarget(null);
                game.setSettlement(null);
                game.setPosition(null);
                game.setLayer(MapLayer.DIPLOMACY);
                break;
            case 3:
                Tutorials.register(Constants.TUTORIAL_TAB_3);

                // switch map to opinions tab
                game.update(p.opinionsMapView);
                game.update((Province)this.p.opinionNationSelector.getSelected());
                game.setSource(null);
                game.setTarget(null);
                game.setSettlement(null);
                game.setPosition(null);
                game.setLayer(MapLayer.OPINIONS);
            	break;
            default:
                // Any other index only logs a warning and leaves the map untouched.
                Log2.warn("Tab not implemented: " + index);
                break;
        }
    }

    @Override
    public void onRefresh() {
        this.callback.onNationsChanged();
        this.p.overview.clearListeners();
    }
};
