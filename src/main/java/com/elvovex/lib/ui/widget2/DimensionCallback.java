/*
 * Callback that receives the width and height a dimension dialog produced.
 */
package com.elvovex.lib.ui.widget2;

public interface DimensionCallback {
  
  void onDimension(int width, int height);

}
