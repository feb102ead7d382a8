package com.elvovex.lib.ui.widget2;

class ImageFrameSizeListener implements SizeListener {

	final ImageFrame frame;
	
	ImageFrameSizeListener(ImageFrame frame) {
		this.frame = frame;
	}
	
	/**
	 * Changes that arrive before a listener is set are dropped.
	 */
	public void onSizeChanged(int width, int height) {
		if (frame.listener != null) {
			frame.listener.onSizeChanged(width, height);
		}
	}
	
}
