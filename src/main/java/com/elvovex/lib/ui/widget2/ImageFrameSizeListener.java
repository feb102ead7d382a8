/*
 * Forwards each size report from the panel to the frame's current listener, and drops it while
 * none is set.
 */
package com.elvovex.lib.ui.widget2;

class ImageFrameSizeListener implements DimensionCallback {

	final ImageFrame frame;
	
	ImageFrameSizeListener(ImageFrame frame) {
		this.frame = frame;
	}
	
	public void onDimension(int width, int height) {
		if (frame.listener != null) {
			frame.listener.onDimension(width, height);
		}
	}
	
}
