/*
 * Passes each zoom scale change to the renderer along with the owner's current camera position.
 */
package com.elrefen.app.map.render;

class ZoomListener implements com.elvovex.lib.view.layout.ZoomListener {
	
	final MapPanel owner;
	
	final MapRenderer target;
	
	ZoomListener(MapPanel owner, MapRenderer target) {
		this.owner = owner;
		this.target = target;
	}
	
	@Override
	public void onScaleChanged(float scale) {
		target.drawTile(scale, owner.camera.getX(), owner.camera.getY());
	}
}
