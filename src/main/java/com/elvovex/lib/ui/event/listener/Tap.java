package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Declares only reset; the effect of a second call is left to implementers.
 */
public interface Tap extends HitTestView {

  public void reset();
  
}
