/*
 * Passes each hex position chosen on the map view to the owner of the panel that created this
 * forwarder.
 */
package com.elrefen.app.callback;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.map.render.MapActionTarget;

class MapViewForwarder implements MapActionTarget {

    final MapViewPanel panel;

    MapViewForwarder(MapViewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelected(HexPosition pos) {

        //take action
        panel.owner.selectPosition(pos);
    }
}
