/*
 * On an edit change, re-binds the map view and file menu to the editor's current map. After a
 * world map conversion it calls the editor's full refresh instead.
 */
package com.elrefen.app.callback;

/* package */ class ViewUpdateListener implements BundleEditorListener {

    final MapEditor outer;

    /* package */ ViewUpdateListener(MapEditor outer) {
        this.outer = outer;
    }

    @Override
    public void onChange() {
        outer.mapView.setMap(outer.map);
        outer.menu.addListener(outer.map);
    }

    @Override
    public void onWorldMapConverted() {
        outer.refresh();
    }

}
