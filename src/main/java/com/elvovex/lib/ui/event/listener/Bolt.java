/*
 * A HitTestView whose only added operation is release, a name ButtonModel also declares.
 */
package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

public interface Bolt extends HitTestView {

  public void release();
  
}
