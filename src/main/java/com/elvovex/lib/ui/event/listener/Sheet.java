/*
 * Adds nothing to Grid; Table returns one from getSheet.
 */
package com.elvovex.lib.ui.event.listener;

public interface Sheet extends Grid {

}
