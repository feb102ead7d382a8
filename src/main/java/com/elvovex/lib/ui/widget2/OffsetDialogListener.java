/*
 * Receives the x and y offsets a dialog produced.
 */
package com.elvovex.lib.ui.widget2;

public interface OffsetDialogListener {
  
  void onOffset(int x, int y);

}
