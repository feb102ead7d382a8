package com.elvovex.lib.ui.widget2;

/**
 * Receives the width and height entered in a dimension dialog.
 */
public interface DimensionListener {
  
  void onDimension(int width, int height);

}
