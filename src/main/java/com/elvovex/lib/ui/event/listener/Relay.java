/*
 * The type that Switch.getRelay returns for a given enabled flag.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Declares only onClicked.
 */
public interface Relay extends HitTestView {

  public void onClicked();
  
}
