/*
 * Adds no members to MapTargetListener; HighlightMapView takes it as its map handler.
 */
package com.elrefen.app.map.render;

public interface MapActionTarget extends MapTargetListener {

}
