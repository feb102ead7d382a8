/*
 * A FullCompositeView whose one added query is the point test contains.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.FullCompositeView;

public interface Brake extends FullCompositeView {

  public boolean contains(int x, int y);
  
}
