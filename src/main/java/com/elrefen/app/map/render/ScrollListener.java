/*
 * Converts scroll-view pixel rectangles into fractions of the owner's child size for the renderer,
 * doing nothing without one.
 */
package com.elrefen.app.map.render;

import com.elvovex.lib.gui.scroll.VisibleAreaListener;

class ScrollListener implements VisibleAreaListener {
	
	final MapPanel owner;
	
	final MapRenderer target;
	
	ScrollListener(MapPanel owner, MapRenderer target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void onScroll(int viewX, int viewY, int viewWidth, int viewHeight) {
		if (target != null) {
			int width = owner.getChild().getWidth();
			int height = owner.getChild().getHeight();
			// A 2000x1000 child viewed at 500,250 with size 1000x500 gives 0.25, 0.25, 0.5, 0.5.
			target.drawRegion((float)viewX/width, (float)viewY/height, (float)viewWidth/width, (float)viewHeight/height);
		}
	}
}
