/*
 * A HitTestView that Deck returns as its item style.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Declares only reset.
 */
public interface Chip extends HitTestView {

  public void reset();
  
}
