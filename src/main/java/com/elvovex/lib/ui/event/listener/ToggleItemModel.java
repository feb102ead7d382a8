/*
 * A HitTestView with one added callback, notifySelected; Bay returns one from getSecondSocket.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

public interface ToggleItemModel extends HitTestView {

  public void notifySelected();
  
}
