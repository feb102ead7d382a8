/*
 * Drives map navigation: a jump clears the highlight before moving to the hex position, zoom
 * doubles or halves the current zoom, and the resets restore the tile size or the map input's own
 * state.
 */
package com.elrefen.app.callback;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.map.render.MapPanel;

class SoundCallback implements MapNavigationListener {

    final GameTurnController outer;

    SoundCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void setMap(HexPosition map) {
        outer.mapInput.clearHighlight();
        outer.mapInput.jumpTo(map);
    }

    @Override
    public void zoom(boolean in) {
        // E.g. a zoom of 1.0 becomes 2.0 when zooming in and 0.5 when zooming out.
        outer.mapInput.setZoom((in ? 2.0f : 0.5f) * outer.mapInput.getZoom());
    }

    @Override
    public void resetZoom() {
        outer.mapInput.setZoom(MapPanel.TILE_SIZE);
    }

    @Override
    public void reset() {
        outer.mapInput.reset();
    }

}
