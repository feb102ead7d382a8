/*
 * A HitTestView whose only added operation is insert; Router exposes one through getPlug.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

public interface Plug extends HitTestView {

  public void insert();
  
}
