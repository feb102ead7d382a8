/*
 * Turns events from the inbox deal list into host calls: plain and deal selections pass to the
 * callback, while a changed deal points the shared map at the nation, marks its source and target,
 * switches to the dispatch layer and brings the overview page forward.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapScreen;

class DiplomacyListener implements DealListView {

    final DiplomacyPanel panel;
    final DiplomacyCallback callback;
    final MapScreen mapController;

    DiplomacyListener(DiplomacyPanel panel, DiplomacyCallback callback, MapScreen mapController) {
        this.panel = panel;
        this.callback = callback;
        this.mapController = mapController;
    }

    @Override
    public void onSelected(Province nation) {
        this.callback.onSelected(nation);
    }

    @Override
    public void onDealSelected(Province nation) {
        this.callback.onOpinionNationSelected(nation);
    }

    @Override
    public void onDealChanged(final Province nation, final Province src, final Province dst) {
        this.mapController.update(nation);
        this.mapController.setSource(src);
        this.mapController.setTarget(dst);
        // Settlement and position are cleared so that only the deal's two endpoints stay marked.
        this.mapController.setSettlement(null);
        this.mapController.setPosition(null);
        this.mapController.setLayer(MapLayer.DISPATCH);

        panel.overview.showInPanel();

        // show the overview page
        panel.showPage(panel.overview);
    }
}
