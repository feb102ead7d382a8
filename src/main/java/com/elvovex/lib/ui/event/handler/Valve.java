/*
 * A HitTestView with one added operation, update; Motor returns one from getValve.
 */
package com.elvovex.lib.ui.event.handler;

import com.elvovex.lib.demo.view.HitTestView;

public interface Valve extends HitTestView {

  public void update();
  
}
