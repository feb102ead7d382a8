/*
 * Listener that an OffsetPresenter notifies with the entered offsets.
 */
package com.elvovex.lib.ui.widget2;

public interface OffsetListener {
  
  void onOffset(int x, int y);

}
