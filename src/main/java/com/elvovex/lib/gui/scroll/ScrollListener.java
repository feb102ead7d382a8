/*
 * Callback that receives the scroll distance and the visible inner size after each move.
 */
package com.elvovex.lib.gui.scroll;

public interface ScrollListener {
	
	public void onScroll(int x, int y, int w, int h);

}
