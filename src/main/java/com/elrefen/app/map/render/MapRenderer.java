package com.elrefen.app.map.render;

/**
 * Renderer contract for zoom-centred tile drawing and fractional visible-region updates.
 */
public interface MapRenderer extends NationActionListener {
	
	void drawTile(float scale, float centerX, float centerY);
	
	void drawRegion(float offsetX, float offsetY, float width, float height);
}
