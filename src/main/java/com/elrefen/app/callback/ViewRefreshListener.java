/*
 * When run, re-binds the map view and file menu to the editor's current map.
 */
package com.elrefen.app.callback;

/* package */ class ViewRefreshListener implements SimpleAction {

    final MapEditor outer;

    /* package */ ViewRefreshListener(MapEditor outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.mapView.setMap(outer.map);
        outer.menu.addListener(outer.map);
    }

}
