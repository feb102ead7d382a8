package com.elvovex.lib.view.layout;

/**
 * Interface for receiving zoom changes from a ZoomView.
 * 
 * @see ZoomView
 */
public interface ZoomListener {
	
	/**
	 * Called when the scale has changed.
	 */
	public void onScaleChanged(float scale);
	
}
