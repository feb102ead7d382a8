/*
 * Receives the scrolled position and span size after each offset update.
 */
package com.elvovex.lib.gui.scroll;

public interface VisibleAreaListener {
    
    public void onScroll(int x, int y, int width, int height);

}
