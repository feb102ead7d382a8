/*
 * An ExtraMarkerView that exposes an Animation style and a Probe, which takes text through
 * Writer.write.
 */
package com.elvovex.lib.ui.event;

import com.elvovex.lib.demo.view.ExtraMarkerView;

public interface Sensor extends ExtraMarkerView {

  // getter
  
  public com.elvovex.lib.animation.ease.Animation getStyle();
  
  public Probe getProbe();
}
